/*
 * Decides whether an edge, given its realizer, layout, drawn path and bounds, is accepted.
 */
package app.graph;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

public interface HitTestFilter {
   boolean accepts(EdgeRealizer realizer, EdgeGeometry layout, GeneralPath path, Rectangle2D bounds, boolean flag);
}
