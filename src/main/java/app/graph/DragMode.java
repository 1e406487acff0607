/*
 * Drags the node under the press. While the modifier mask is held the move keeps to the axis of
 * the larger offset. The trigger key (Escape) cancels the drag and puts the node back. A
 * ModifierKeyHandler on the view replays the last event when the modifier changes.
 */
package app.graph;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import app.base.Node;
import app.geom.Bounds;
import app.geom.Point;

public class DragMode extends MouseMode {
  private int modifierMask = InputEvent.SHIFT_MASK;
  private int triggerKeyCode = KeyEvent.VK_ESCAPE;
  private boolean modifierActive;
  private boolean gestureActive;
  private boolean keyConsumed;
  private ModifierKeyHandler keyHandler;
  private NodeRealizer dragged;
  private Point start;
  private Bounds startGeometry;
  MouseEvent lastMoveEvent;
  MouseEvent lastDragEvent;
  /** The last press or release. */
  MouseEvent lastHandledEvent;

  public boolean isActive() {
    return view != null;
  }

  public int getModifierMask() {
    return modifierMask;
  }

  public void setModifierMask(int mask) {
    modifierMask = mask;
  }

  public void mousePressed(MouseEvent e) {
    lastHandledEvent = e;
    start = view.toWorld(e.getX(), e.getY());
    Node node = view.nodeAt(start.x, start.y);
    if (node == null) {
      return;
    }
    dragged = view.getGraph().getRealizer(node);
    startGeometry = dragged.getGeometry();
    gestureActive = true;
    keyConsumed = false;
    if (keyHandler == null) {
      keyHandler = new ModifierKeyHandler(this);
      view.addKeyListener(keyHandler);
    }
    view.requestFocusInWindow();
  }

  public void mouseDragged(MouseEvent e) {
    lastDragEvent = e;
    modifierActive = (e.getModifiers() & modifierMask) != 0;
    if (!gestureActive) {
      return;
    }
    Point p = view.toWorld(e.getX(), e.getY());
    double dx = p.x - start.x;
    double dy = p.y - start.y;
    if (modifierActive && Math.abs(dx) >= Math.abs(dy)) {
      dy = 0;
    } else if (modifierActive) {
      dx = 0;
    }
    dragged.applyGeometry(new Bounds(startGeometry.x + dx, startGeometry.y + dy,
            startGeometry.width, startGeometry.height));
    view.repaint();
  }

  public void mouseMoved(MouseEvent e) {
    lastMoveEvent = e;
    modifierActive = (e.getModifiers() & modifierMask) != 0;
    super.mouseMoved(e);
  }

  public void mouseReleased(MouseEvent e) {
    lastHandledEvent = e;
    gestureActive = false;
  }

  /**
   * Cancels the running drag: the node gets its geometry from before the press back.
   */
  void onTriggerKey() {
    dragged.applyGeometry(startGeometry);
    gestureActive = false;
    keyConsumed = true;
    view.repaint();
  }

  static boolean isModifierActive(DragMode mode) {
    return mode.modifierActive;
  }

  static boolean isKeyConsumed(DragMode mode) {
    return mode.keyConsumed;
  }

  static boolean isGestureActive(DragMode mode) {
    return mode.gestureActive;
  }

  static int getTriggerKeyCode(DragMode mode) {
    return mode.triggerKeyCode;
  }

  static void setKeyHandler(DragMode mode, ModifierKeyHandler handler) {
    mode.keyHandler = handler;
  }
}
