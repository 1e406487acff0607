/*
 * Shows a popup menu on a popup trigger over the canvas. While the menu is up a ReleaseListener
 * records the mouse on the canvas, so that a button released over a menu item clicks that item;
 * a PopupMenuCleanupListener takes the recorder off when the menu closes.
 */
package app.graph;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class PopupMode extends MouseMode implements ModeOwner {
  private final JPopupMenu menu;
  private ReleaseListener mouseRecorder;

  public PopupMode(JPopupMenu menu) {
    this.menu = menu;
  }

  public void mousePressed(MouseEvent e) {
    showPopup(e);
  }

  public void mouseReleased(MouseEvent e) {
    showPopup(e);
  }

  private void showPopup(MouseEvent e) {
    if (!e.isPopupTrigger() || menu.isVisible()) {
      return;
    }
    mouseRecorder = new ReleaseListener(this, view);
    view.getCanvas().addMouseListener(mouseRecorder);
    view.getCanvas().addMouseMotionListener(mouseRecorder);
    menu.addPopupMenuListener(new PopupMenuCleanupListener(this, menu, true, true));
    menu.show(view.getCanvas(), e.getX(), e.getY());
  }

  /**
   * Clicks the menu item under the pointer, if any, and closes the menu as a click on it would.
   */
  public void handleRelease(boolean click) {
    if (!click || !menu.isShowing()) {
      return;
    }
    java.awt.Point p = MouseInfo.getPointerInfo().getLocation();
    SwingUtilities.convertPointFromScreen(p, menu);
    Component item = menu.getComponentAt(p);
    if (item instanceof JMenuItem && menu.contains(p)) {
      menu.setVisible(false);
      ((JMenuItem) item).doClick();
    }
  }

  static CanvasPanel getCanvas(PopupMode mode) {
    return mode.view.getCanvas();
  }

  static ReleaseListener getMouseRecorder(PopupMode mode) {
    return mode.mouseRecorder;
  }
}
