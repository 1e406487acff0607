/*
 * Callback that paints extra content for a NodeLabel onto the given Graphics2D.
 */
package app.graph;

import java.awt.Graphics2D;

public interface OverlayPainter
{
    void paint(NodeLabel label, Graphics2D graphics);
}
