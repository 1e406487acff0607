/*
 * Callback that paints a NodeView within a given rectangular region.
 */
package app.graph;

import java.awt.geom.Rectangle2D;

public interface RegionPainter
{
    void paintRegion(NodeView element, Rectangle2D region);
}
