/*
 * Drawable that highlights a snap result: it draws a marker in the snapper's line color for each
 * node of the winning entry, then one for the context node, all using the horizontalSnap
 * orientation. getBounds walks the same nodes, so its rectangle encloses the markers paint draws.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

import app.base.Node;
import app.geom.Geometry;

class EntryHighlightPainter implements Drawable
{
    EntryHighlightPainter(NodeSnapper owner, SnapEntry entry, boolean horizontalSnap, Node contextNode)
    {
        this.owner = owner;
        this.winningEntry = entry;
        this.horizontalSnap = horizontalSnap;
        this.contextNode = contextNode;
    }

    public void paint(Graphics2D gfx)
    {
        boolean abort = NodeLabel.abort;
        // The graph is read from the snapper's view on each call rather than stored.
        ViewGraph state = owner.getView().getGraph();
        gfx.setColor(owner.getLineColor());

        for (Node curr : (ArrayList<Node>) winningEntry.nodes)
        {
            NodeSnapper.paintMarker(owner, gfx, state, curr, horizontalSnap);
            if (abort)
            {
                return;
            }
        }

        NodeSnapper.paintMarker(owner, gfx, state, contextNode, horizontalSnap);
    }

    public Rectangle getBounds()
    {
        boolean abort = NodeLabel.abort;
        ViewGraph state = owner.getView().getGraph();

        // Rectangle2D treats a negative width and height as empty; this rectangle serves as both
        // input and output of every Geometry.union call below.
        Rectangle2D aggregate = new Rectangle2D.Double(0, 0, -1, -1);
        for (Node curr : (ArrayList<Node>) winningEntry.nodes)
        {
            Geometry.union(aggregate, NodeSnapper.getMarkerBounds(owner, state, curr, horizontalSnap), aggregate);
            if (abort)
            {
                return aggregate.getBounds();
            }
        }

        Geometry.union(aggregate,
                NodeSnapper.getMarkerBounds(owner, state, contextNode, horizontalSnap), aggregate);
        // The result is converted to an integer Rectangle for the caller.
        return aggregate.getBounds();
    }

    private final NodeSnapper owner;
    private final SnapEntry winningEntry;
    private final boolean horizontalSnap;
    private final Node contextNode;
}
