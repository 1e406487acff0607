/*
 * Callback that paints extra content for a GraphViewer onto the given Graphics2D.
 */
package app.graph;

import java.awt.Graphics2D;

public interface OverlayPainter
{
    void paint(GraphViewer viewer, Graphics2D graphics);
}
