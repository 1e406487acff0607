/*
 * Rendering contract for a NodeView: paint it in place, paint its border or the whole element at
 * an explicit rectangle, and report its shape and bounds.
 */
package app.graph;

import java.awt.Graphics2D;

import app.geom.Bounds;

public interface ElementRenderer
{
    void paint(NodeView element, Graphics2D graphics);

    void paintBorder(NodeView element, Graphics2D graphics,
                     double x, double y, double width, double height);

    void paintAt(NodeView element, Graphics2D graphics,
                 double x, double y, double width, double height);

    Bounds getShape(NodeView element);

    Bounds getBounds(NodeView element);
}
