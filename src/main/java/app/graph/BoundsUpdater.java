/*
 * Sizes a node view, and tells whether a point hits it.
 */
package app.graph;

import java.awt.font.FontRenderContext;

interface BoundsUpdater {
  void updateBounds(NodeView model, FontRenderContext frc);

  boolean containsPoint(NodeView model, double x, double y);
}
