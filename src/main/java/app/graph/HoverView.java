/*
 * Shows the label of the node under a resting pointer as the tooltip of the view's canvas. It
 * installs a HoverTracker on the view.
 */
package app.graph;

import app.base.Node;
import app.geom.Point;

public class HoverView {
  private final CanvasView view;
  private int hoverDelay = 500;

  public HoverView(CanvasView view) {
    this.view = view;
    view.addMouseMode(new HoverTracker(this));
  }

  public int getHoverDelay() {
    return hoverDelay;
  }

  /**
   * Over a node with a label the tooltip is its text, anywhere else there is none.
   */
  void hover(Point p) {
    Node node = view.nodeAt(p.x, p.y);
    NodeLabel label = node == null ? null : view.getGraph().getRealizer(node).getLabel();
    view.getCanvas().setToolTipText(label == null ? null : label.getText());
  }
}
