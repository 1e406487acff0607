/*
 * Finds the nodes whose centre lies on the horizontal (or vertical) line through a node's centre
 * and highlights them on the view with an EntryHighlightPainter: a marker line through the centre
 * of each, a little longer than the node.
 */
package app.graph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import app.base.Node;
import app.base.NodeCursor;
import app.geom.Bounds;

public class NodeSnapper {
  private final CanvasView view;
  private Color lineColor = Color.RED;
  private EntryHighlightPainter highlight;

  public NodeSnapper(CanvasView view) {
    this.view = view;
  }

  CanvasView getView() {
    return view;
  }

  Color getLineColor() {
    return lineColor;
  }

  /**
   * Replaces the highlight with one for the nodes aligned with node; returns them, or null and
   * no highlight when there are none.
   */
  public SnapEntry snap(Node node, boolean horizontal) {
    if (highlight != null) {
      view.removeDrawable(highlight);
      highlight = null;
    }
    ViewGraph graph = view.getGraph();
    Bounds b = graph.getRealizer(node).getOutline();
    SnapEntry entry = new SnapEntry();
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      Bounds other = graph.getRealizer(nc.node()).getOutline();
      if (nc.node() != node && (horizontal ? other.getCenterY() == b.getCenterY() : other.getCenterX() == b.getCenterX())) {
        entry.nodes.add(nc.node());
      }
    }
    if (entry.nodes.isEmpty()) {
      return null;
    }
    highlight = new EntryHighlightPainter(this, entry, horizontal, node);
    view.addDrawable(highlight);
    return entry;
  }

  static void paintMarker(NodeSnapper snapper, Graphics2D g, ViewGraph graph, Node node, boolean horizontal) {
    g.draw(marker(graph, node, horizontal));
  }

  static Rectangle2D getMarkerBounds(NodeSnapper snapper, ViewGraph graph, Node node, boolean horizontal) {
    return marker(graph, node, horizontal).getBounds2D();
  }

  private static Line2D marker(ViewGraph graph, Node node, boolean horizontal) {
    Bounds b = graph.getRealizer(node).getOutline();
    return horizontal
            ? new Line2D.Double(b.getX() - 10, b.getCenterY(), b.getMaxX() + 10, b.getCenterY())
            : new Line2D.Double(b.getCenterX(), b.getY() - 10, b.getCenterX(), b.getMaxY() + 10);
  }
}
