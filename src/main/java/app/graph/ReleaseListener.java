/*
 * Mouse mode that reports every button release to its owner with handleRelease(true) and does
 * nothing on entry events.
 */
package app.graph;

import java.awt.event.MouseEvent;

class ReleaseListener extends MouseMode {
  private final ModeOwner owner;

  ReleaseListener(ModeOwner owner, CanvasView host) {
    super(host);
    this.owner = owner;
  }

  public void mouseEntered(MouseEvent e) { }

  public void mouseReleased(MouseEvent e) {
    owner.handleRelease(true);
  }
}
