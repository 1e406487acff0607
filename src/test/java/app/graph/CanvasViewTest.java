/*
 * Checks how CanvasView draws a ViewGraph and how its controls react, by rendering into
 * BufferedImages and probing single pixels. The render helper paints the view at its set size,
 * dark reads a pixel's red channel, and paint runs a StyledMarker over a white image. Pixel probes
 * rely on graph point (0, 0) landing at the image centre at zoom 1, so in a 400 by 300 view graph
 * point (gx, gy) is pixel (gx + 200, gy + 150). The tests cover edge, node and label drawing, auto
 * sizing, zooming, the navigation panel's arrows and marker styles.
 */
package app.graph;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JButton;

import org.junit.Test;

import app.base.Node;
import app.geom.Bounds;
import app.geom.Point;

public class CanvasViewTest {
  /**
   * The image takes the view's current width and height, so the view must be sized first; a zero
   * size would make the BufferedImage constructor throw.
   */
  static BufferedImage render(CanvasView view) {
    BufferedImage img = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
    view.render(img.createGraphics());
    return img;
  }

  /**
   * Only the red channel is tested: black and blue read as dark, while white and orange, whose red
   * is 255, never do.
   */
  static boolean dark(BufferedImage img, int x, int y) {
    return (img.getRGB(x, y) >> 16 & 0xff) < 100;
  }

  @Test
  public void rendersEdgesThroughBendsThenBoxesAndLabels() {
    ViewGraph graph = new ViewGraph();
    Node a = graph.createNode();
    Node b = graph.createNode();
    // With the centre mapping, a covers pixels 50 to 150 across and 100 to 140 down, and b covers
    // 250 to 350 across at the same height.
    graph.getRealizer(a).applyGeometry(new Bounds(-150, -50, 100, 40));
    graph.getRealizer(b).applyGeometry(new Bounds(50, -50, 100, 40));
    graph.getRealizer(a).setLabelText("Alpha");
    graph.getRealizer(b).setLabelText("Beta");
    // The bend at graph (0, 100) sits at pixel (200, 250), well below both boxes, so the edge has
    // to pass through it rather than run straight between them.
    graph.getRealizer(graph.createEdge(a, b)).appendBend(0, 100);
    CanvasView view = new CanvasView(graph);
    view.setSize(400, 300);
    BufferedImage img = render(view);
    // (70, 110) lies inside a's fill and (50, 100) on its top-left corner, where the black outline
    // must show; (200, 250) is the bend and (200, 50) is empty background above the graph.
    assertEquals(Color.ORANGE.getRGB(), img.getRGB(70, 110));
    assertEquals(Color.BLACK.getRGB(), img.getRGB(50, 100));
    assertEquals(Color.BLACK.getRGB(), img.getRGB(200, 250));
    assertEquals(Color.WHITE.getRGB(), img.getRGB(200, 50));
    int ink = 0;
    // The label box is in graph coordinates, so each probed pixel is shifted by the (200, 150)
    // centre offset; more than ten dark pixels inside it show the text was painted over b's orange
    // fill.
    Bounds box = graph.getRealizer(b).getLabel().getBox();
    for (int x = (int) box.getX(); x < box.getMaxX(); x++) {
      for (int y = (int) box.getY(); y < box.getMaxY(); y++) {
        ink += dark(img, x + 200, y + 150) ? 1 : 0;
      }
    }
    assertEquals(true, ink > 10);
  }

  @Test
  public void autoSizeFitsTheLabelPerPolicyFromTheMinimum() {
    // Each row holds a policy, whether a long label must widen the node past 100 and whether it
    // must raise it past 10: policy 1 only widens, 2 only heightens, 3 does both and 4 neither.
    int[][] expected = {{1, 1, 0}, {2, 0, 1}, {3, 1, 1}, {4, 0, 0}};
    for (int[] e : expected) {
      ViewGraph graph = new ViewGraph();
      AutoSizeNodeView r = new AutoSizeNodeView();
      r.minHeight = 5;
      r.autoSizePolicy = (byte) e[0];
      graph.setRealizer(graph.createNode(), r);
      r.setLabelText("a rather long label for a node");
      CanvasView view = new CanvasView(graph);
      view.setSize(300, 100);
      // Sizes are read only after a render, where this test expects the auto sizing to have been
      // applied.
      render(view);
      assertEquals(e[1] == 1, r.width > 100);
      assertEquals(e[2] == 1, r.height > 10);
      // Shortening the label to "a" checks that sizing starts again from the minimum instead of
      // keeping the grown size: width falls back to 30, and height to the label's height when the
      // policy grows height, else to minHeight 5.
      r.setLabelText("a");
      render(view);
      assertEquals(30, r.width, 0);
      assertEquals(e[2] == 1 ? r.getLabel().getHeight() : 5, r.height, 0);
    }
  }

  @Test
  public void zoomInDoublesTheZoom() {
    CanvasView view = new CanvasView(new ViewGraph());
    view.setZoom(1.5);
    // The zoomIn action, run without an event, doubles the zoom, so 1.5 becomes 3.
    view.getActionMap().get("zoomIn").actionPerformed(null);
    assertEquals(3, view.getZoom(), 0);
  }

  @Test
  public void eachArrowButtonPansTheWayItsArrowPoints() {
    CanvasView view = new CanvasView(new ViewGraph());
    view.setSize(400, 200);
    // At zoom 2 a 400 by 200 view shows 200 by 100 graph units; dividing a pan by 50 across and 25
    // down, a quarter of that extent, turns one step into -1, 0 or 1, and the sum check demands
    // that exactly one axis moved.
    view.setZoom(2);
    NavigationPanel panel = new NavigationPanel(view);
    for (Component c : panel.getComponents()) {
      Point before = view.getCenter();
      ((JButton) c).doClick();
      int dx = (int) ((view.getCenter().x - before.x) / 50);
      int dy = (int) ((view.getCenter().y - before.y) / 25);
      assertEquals(1, Math.abs(dx) + Math.abs(dy));
      BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
      ((JButton) c).getIcon().paintIcon(c, img.getGraphics(), 0, 0);
      // Along the pan direction the icon must be dark 3 pixels from its centre (8, 8) and light 5
      // pixels the other way, so the drawn arrow points where the view pans.
      assertEquals(true, dark(img, 8 + 3 * dx, 8 + 3 * dy));
      assertEquals(false, dark(img, 8 - 5 * dx, 8 - 5 * dy));
    }
  }

  @Test
  public void styledMarkerOutlinesTheLabelInEachStyle() {
    NodeRealizer r = new NodeRealizer();
    r.setSize(60, 40);
    r.setLabelText("x");
    r.getLabel().width = 40;
    r.getLabel().height = 20;
    // Rows are styles 0 to 2 and columns the expected darkness at (30, 4), (30, 7) and (7, 7)
    // around a 40 by 20 label in a 60 by 40 node; each style inks a different mix of those three
    // points.
    boolean[][] inked = {{true, false, false}, {false, true, true}, {false, true, false}};
    for (byte style = 0; style < 3; style++) {
      StyledMarker marker = new StyledMarker(null);
      marker.setStyle(style);
      BufferedImage img = paint(marker, r.getLabel());
      assertEquals(inked[style][0], dark(img, 30, 4));
      assertEquals(inked[style][1], dark(img, 30, 7));
      assertEquals(inked[style][2], dark(img, 7, 7));
    }
    // A subclass whose configureGraphics sets blue and returns false still gets the rectangle
    // style inked at (30, 4) in a colour that reads as dark, while (7, 7) stays light.
    StyledMarker off = new StyledMarker(new StyledMarker(null)) {
      protected boolean configureGraphics(NodeRealizer fig, NodeLabel label, Graphics2D g) {
        g.setColor(Color.BLUE);
        return false;
      }
    };
    off.setStyle(StyledMarker.STYLE_RECTANGLE);
    BufferedImage img = paint(off, r.getLabel());
    assertEquals(true, dark(img, 30, 4));
    assertEquals(false, dark(img, 7, 7));
  }

  static BufferedImage paint(StyledMarker marker, NodeLabel label) {
    BufferedImage img = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = img.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 60, 40);
    marker.paint(label, g);
    // Whatever colour the marker or a subclass sets while painting, the Graphics2D must end with
    // the colour it came in with, white here.
    assertEquals(Color.WHITE, g.getColor());
    return img;
  }
}
