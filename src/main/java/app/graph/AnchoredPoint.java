/*
 * Immutable location given by a node anchor and an x, y pair; getAnchor returns the NodeAnchor as
 * the wider Anchor type.
 */
package app.graph;

final class AnchoredPoint implements AnchoredLocation
{
    AnchoredPoint(NodeAnchor anchor, double x, double y)
    {
        this.anchor = anchor;
        this.x = x;
        this.y = y;
    }

    public Anchor getAnchor()
    {
        return anchor;
    }

    final NodeAnchor anchor;
    final double x;
    final double y;
}
