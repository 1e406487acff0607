/*
 * Checks the hover, drag and popup mouse modes on a CanvasView in a real frame, feeding synthetic
 * mouse and key events on the event thread. p is the view point of graph (15, 15), the centre of
 * the node's 30 by 30 box at the origin, and mouse offsets every event from it. waitFor polls a
 * condition for up to about three seconds before asserting it.
 */
package app.graph;

import static org.junit.Assert.*;

import java.awt.Robot;
import java.awt.event.*;
import java.util.concurrent.Callable;
import javax.swing.*;

import org.junit.*;

public class MouseModesTest {
  JFrame frame = new JFrame();
  ViewGraph graph = new ViewGraph();
  CanvasView view = new CanvasView(graph);
  NodeRealizer r = graph.getRealizer(graph.createNode());
  java.awt.Point p;

  @Before
  public void show() throws Exception {
    r.setLabelText("A");
    SwingUtilities.invokeAndWait(() -> {
      view.setPreferredSize(new java.awt.Dimension(200, 200));
      frame.add(view);
      frame.pack();
      frame.setVisible(true);
      p = view.toView(15, 15);
    });
  }

  @After
  public void hide() throws Exception {
    SwingUtilities.invokeAndWait(frame::dispose);
  }

  /**
   * Events go straight to the canvas with a click count of 1; dx and dy are pixel offsets from p.
   */
  void mouse(int id, int when, int mods, int dx, int dy, boolean popup) throws Exception {
    SwingUtilities.invokeAndWait(() -> view.getCanvas().dispatchEvent(new MouseEvent(view.getCanvas(), id, when,
            mods, p.x + dx, p.y + dy, 1, popup)));
  }

  void key(int id, int when, int mods, int code) throws Exception {
    SwingUtilities.invokeAndWait(() -> view.dispatchEvent(new KeyEvent(view, id, when, mods, code, KeyEvent.CHAR_UNDEFINED)));
  }

  /**
   * Up to 100 tries 30 ms apart; the final assertTrue evaluates the condition once more.
   */
  static void waitFor(Callable<Boolean> c) throws Exception {
    for (int i = 0; i < 100 && !c.call(); i++) {
      Thread.sleep(30);
    }
    assertTrue(c.call());
  }

  @Test
  public void hoverShowsTheLabelOfTheNodeUnderThePointerAndNoneOverEmptySpace() throws Exception {
    new HoverView(view);
    mouse(MouseEvent.MOUSE_MOVED, 1, 0, 0, 0, false);
    // Over the node the canvas tooltip becomes its label "A"; 50 pixels further on it must clear
    // to null.
    waitFor(() -> "A".equals(view.getCanvas().getToolTipText()));
    mouse(MouseEvent.MOUSE_MOVED, 2, 0, 50, 50, false);
    waitFor(() -> view.getCanvas().getToolTipText() == null);
  }

  @Test
  public void dragMovesTheNodeAndTheModifierKeepsItOnOneAxis() throws Exception {
    view.addMouseMode(new DragMode());
    int b1 = InputEvent.BUTTON1_DOWN_MASK;
    mouse(MouseEvent.MOUSE_PRESSED, 1, b1, 0, 0, false);
    mouse(MouseEvent.MOUSE_DRAGGED, 2, b1, 40, 10, false);
    mouse(MouseEvent.MOUSE_RELEASED, 3, 0, 40, 10, false);
    // A drag of 40 across and 10 down moves the box from (0, 0) to (40, 10), keeping its 30 by 30
    // size.
    assertEquals(new java.awt.geom.Rectangle2D.Double(40, 10, 30, 30), r.getGeometry());
    mouse(MouseEvent.MOUSE_PRESSED, 4, b1, 40, 10, false);
    // With Shift the drag from (40, 10) to (60, 0) is 20 across and -10 down; only the longer,
    // horizontal part applies, so x becomes 60 and y stays 10.
    mouse(MouseEvent.MOUSE_DRAGGED, 5, b1 | InputEvent.SHIFT_DOWN_MASK, 60, 0, false);
    assertEquals(10, r.getGeometry().y, 0);
    assertEquals(60, r.getGeometry().x, 0);
  }

  @Test
  public void modifierKeyReplaysTheDragAndEscapeCancelsIt() throws Exception {
    view.addMouseMode(new DragMode());
    int b1 = InputEvent.BUTTON1_DOWN_MASK;
    mouse(MouseEvent.MOUSE_MOVED, 1, 0, 0, 0, false);
    mouse(MouseEvent.MOUSE_PRESSED, 2, b1, 0, 0, false);
    mouse(MouseEvent.MOUSE_DRAGGED, 3, b1, 40, 10, false);
    // Pressing Shift mid-drag, with no mouse movement, reapplies the drag of 40 across and 10 down
    // on the horizontal axis alone, so y returns to 0.
    key(KeyEvent.KEY_PRESSED, 4, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT);
    assertEquals(new java.awt.geom.Rectangle2D.Double(40, 0, 30, 30), r.getGeometry());
    // Releasing Shift restores the free drag, and y goes back to 10.
    key(KeyEvent.KEY_RELEASED, 5, 0, KeyEvent.VK_SHIFT);
    assertEquals(10, r.getGeometry().y, 0);
    // The drag keeps exactly one key listener on the view while it runs.
    assertEquals(1, view.getKeyListeners().length);
    // Escape puts the box back at (0, 0, 30, 30) and the drag's key listener is removed.
    key(KeyEvent.KEY_RELEASED, 6, 0, KeyEvent.VK_ESCAPE);
    assertEquals(new java.awt.geom.Rectangle2D.Double(0, 0, 30, 30), r.getGeometry());
    assertEquals(0, view.getKeyListeners().length);
  }

  @Test
  public void popupReleaseOverAnItemClicksItAndTheRecorderGoesWhenTheMenuCloses() throws Exception {
    JPopupMenu menu = new JPopupMenu();
    JMenuItem item = menu.add("Go");
    boolean[] clicked = {false};
    item.addActionListener(e -> clicked[0] = true);
    view.addMouseMode(new PopupMode(menu));
    int listeners = menu.getPopupMenuListeners().length;
    // A button 3 press flagged as popup trigger opens the menu, and the mode adds a second mouse
    // listener to the canvas for the gesture.
    mouse(MouseEvent.MOUSE_PRESSED, 1, InputEvent.BUTTON3_DOWN_MASK, 50, 50, true);
    assertTrue(menu.isShowing());
    assertEquals(2, view.getCanvas().getMouseListeners().length);
    java.awt.Point at = item.getLocationOnScreen();
    Robot robot = new Robot();
    // The real pointer is moved onto the item with Robot, and the event queue drained, before the
    // release is sent.
    robot.mouseMove(at.x + 5, at.y + 5);
    robot.waitForIdle();
    // released at the menu's corner, so only the real pointer finds the item
    mouse(MouseEvent.MOUSE_RELEASED, 2, 0, 50, 50, false);
    // Moves the real pointer away from the menu again.
    robot.mouseMove(600, 400);
    assertTrue(clicked[0]);
    assertFalse(menu.isVisible());
    // After the item fires and the menu closes, the canvas is back to one mouse and one motion
    // listener and the menu to its earlier popup listener count.
    assertEquals(1, view.getCanvas().getMouseListeners().length);
    assertEquals(1, view.getCanvas().getMouseMotionListeners().length);
    assertEquals(listeners, menu.getPopupMenuListeners().length);
  }
}
