/*
 * How a node is shown: its box, and a label once text is set. Its state is its geometry.
 */
package app.graph;

import java.awt.geom.Rectangle2D;

import app.base.Node;
import app.geom.Bounds;

public class NodeRealizer extends NodeView {
  Node node;
  private NodeLabel label;

  public Node getNode() {
    return node;
  }

  public NodeLabel getLabel() {
    return label;
  }

  public void setLabelText(String text) {
    if (label == null) {
      label = new NodeLabel(this);
    }
    label.setText(text);
  }

  public Bounds getGeometry() {
    return getOutline();
  }

  public void applyGeometry(Rectangle2D geometry) {
    x = geometry.getX();
    y = geometry.getY();
    setSize(geometry.getWidth(), geometry.getHeight());
  }

  public Object getState() {
    return getGeometry();
  }

  public void setState(Object state) {
    applyGeometry((Rectangle2D) state);
  }
}
