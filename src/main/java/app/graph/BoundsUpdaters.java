/*
 * The default BoundsUpdater: it measures the label text of a realizer and leaves the box as it is.
 */
package app.graph;

import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

final class BoundsUpdaters implements BoundsUpdater {
  static final BoundsUpdater defaultUpdater = new BoundsUpdaters();

  public void updateBounds(NodeView model, FontRenderContext frc) {
    NodeLabel label = model instanceof NodeRealizer ? ((NodeRealizer) model).getLabel() : null;
    if (label != null && label.getText() != null) {
      Rectangle2D text = NodeLabel.FONT.getStringBounds(label.getText(), frc);
      label.width = text.getWidth() + 4;
      label.height = text.getHeight() + 4;
    }
    model.dirty = false;
  }

  public boolean containsPoint(NodeView model, double x, double y) {
    return model.getOutline().contains(x, y, true);
  }
}
