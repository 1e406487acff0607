/*
 * Checks that NodeSnapper finds the nodes lined up with a moved node and draws a red highlight
 * through them on the view, and that the highlight goes when nothing is snapped.
 */
package app.graph;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

import app.base.Node;
import app.geom.Bounds;

public class NodeSnapperTest {
  static Node node(ViewGraph graph, double x, double y, double w, double h) {
    Node node = graph.createNode();
    graph.getRealizer(node).applyGeometry(new Bounds(x, y, w, h));
    return node;
  }

  @Test
  public void highlightsTheNodesOnTheMovedNodesLineAndNothingWhenNoneIs() {
    ViewGraph graph = new ViewGraph();
    // The centres of moved, a and b all lie at y 0, while the fourth node's centre is at y 70, off
    // that line.
    Node moved = node(graph, -20, -20, 40, 40);
    Node a = node(graph, -150, -10, 40, 20);
    Node b = node(graph, 100, -30, 60, 60);
    node(graph, 60, 50, 40, 40);
    CanvasView view = new CanvasView(graph);
    view.setSize(400, 300);
    NodeSnapper snapper = new NodeSnapper(view);

    assertEquals(Arrays.asList(a, b), snapper.snap(moved, true).nodes);
    Drawable highlight = (Drawable) view.getDrawables().iterator().next();
    BufferedImage img = CanvasViewTest.render(view);
    // With the (200, 150) centre offset, pixels (60, 150) and (195, 150) are graph points (-140,
    // 0) and (-5, 0) on the line, and (255, 220) is graph point (55, 70) off it.
    assertEquals(Color.RED.getRGB(), img.getRGB(60, 150));
    assertEquals(Color.RED.getRGB(), img.getRGB(195, 150));
    assertEquals(Color.WHITE.getRGB(), img.getRGB(255, 220));
    // The highlight runs at y 0 from -160 to 170, 10 units beyond a's left side at -150 and b's
    // right side at 160.
    assertEquals(new Rectangle(-160, 0, 330, 0), highlight.getBounds());

    // Snapping with false returns null and takes the highlight drawable away.
    assertEquals(null, snapper.snap(moved, false));
    assertEquals(0, view.getDrawables().size());
  }
}
