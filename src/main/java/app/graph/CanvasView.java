/*
 * Swing view of a ViewGraph. The world point center lies in the middle of the view and zoom
 * screen pixels make one world unit. It paints the edges through their bends, the node boxes and
 * their labels, then its drawables. Mouse modes listen on the CanvasPanel that covers it.
 */
package app.graph;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JPanel;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.GraphEvent;
import app.base.GraphListener;
import app.base.Node;
import app.base.NodeCursor;
import app.geom.Bounds;
import app.geom.Point;

/**
 * Repaints whenever its attached ViewGraph reports any event, and setGraph moves that listening
 * from the old graph to the new one. toWorld and toView apply, in opposite directions, the same
 * transform that render sets on its Graphics, so canvas pixels can be turned into the world points
 * that nodeAt tests. render measures dirty realizers before drawing anything, then draws the
 * edges, the nodes over them and the drawables last.
 */
public class CanvasView extends JPanel implements GraphListener {
  /**
   * Added at the BorderLayout centre so it covers the whole view, and made non-opaque so the graph
   * this panel paints shows through it.
   */
  private final CanvasPanel canvas = new CanvasPanel(this);
  private final List drawables = new ArrayList();
  private ViewGraph graph;
  private double zoom = 1;
  /**
   * At zoom 1 and centre (0,0), world (0,0) sits in the view's middle at one pixel per unit;
   * toWorld divides by zoom, so zoom must not be 0.
   */
  private Point center = Point.ORIGIN;

  public CanvasView(ViewGraph graph) {
    super(new BorderLayout());
    setBackground(Color.WHITE);
    canvas.setLayout(null);
    canvas.setOpaque(false);
    add(canvas);
    setGraph(graph);
    getActionMap().put("zoomIn", new ZoomInAction(this, "Zoom in"));
  }

  public ViewGraph getGraph() {
    return graph;
  }

  /**
   * Fires a "graph" property change, and listens to the new graph instead of the old one.
   */
  public void setGraph(ViewGraph graph) {
    ViewGraph old = this.graph;
    if (old != null) {
      old.detach(this);
    }
    this.graph = graph;
    if (graph != null) {
      graph.attach(this);
    }
    firePropertyChange("graph", old, graph);
    repaint();
  }

  public void onGraphEvent(GraphEvent event) {
    repaint();
  }

  public double getZoom() {
    return zoom;
  }

  public void setZoom(double zoom) {
    this.zoom = zoom;
    repaint();
  }

  public Point getCenter() {
    return center;
  }

  public void setCenter(double x, double y) {
    center = new Point(x, y);
    repaint();
  }

  public CanvasPanel getCanvas() {
    return canvas;
  }

  /**
   * view is set before the mode is registered, so its handlers can use it from the first event.
   */
  public void addMouseMode(MouseMode mode) {
    mode.view = this;
    canvas.addMouseListener(mode);
    canvas.addMouseMotionListener(mode);
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
    repaint();
  }

  public void removeDrawable(Drawable drawable) {
    drawables.remove(drawable);
    repaint();
  }

  public Collection getDrawables() {
    return new ArrayList(drawables);
  }

  public Point toWorld(double x, double y) {
    // For example, a 640 by 480 view at zoom 2 and centre (0,0) maps pixel (420,240) to world
    // ((420-320)/2, 0) = (50,0); toView maps (50,0) back to (420,240), rounding to whole pixels.
    return new Point(center.x + (x - getWidth() / 2.0) / zoom, center.y + (y - getHeight() / 2.0) / zoom);
  }

  public java.awt.Point toView(double x, double y) {
    return new java.awt.Point((int) Math.round((x - center.x) * zoom + getWidth() / 2.0),
            (int) Math.round((y - center.y) * zoom + getHeight() / 2.0));
  }

  /**
   * The topmost node whose box holds the world point, or null.
   */
  public Node nodeAt(double x, double y) {
    // Nodes are painted in this same order, so the last match is the one drawn on top; each
    // realizer's updater decides what counts as a hit.
    Node hit = null;
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      NodeRealizer r = graph.getRealizer(nc.node());
      if (r.updater.containsPoint(r, x, y)) {
        hit = nc.node();
      }
    }
    return hit;
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    render((Graphics2D) g);
  }

  /**
   * Paints the background, the graph and the drawables over the view's size.
   */
  public void render(Graphics2D g) {
    // Works on a copy, disposed at the end, so the transform, colour and font never reach the
    // caller's Graphics.
    Graphics2D gfx = (Graphics2D) g.create();
    gfx.setColor(getBackground());
    gfx.fillRect(0, 0, getWidth(), getHeight());
    gfx.translate(getWidth() / 2.0, getHeight() / 2.0);
    gfx.scale(zoom, zoom);
    gfx.translate(-center.x, -center.y);
    gfx.setFont(NodeLabel.FONT);
    if (graph != null) {
      for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
        NodeRealizer r = graph.getRealizer(nc.node());
        // Measured first, with the label font already set, so the label boxes used below fit the
        // current text.
        if (r.dirty) {
          r.updater.updateBounds(r, gfx.getFontRenderContext());
        }
      }
      gfx.setColor(Color.BLACK);
      // Edges run centre to centre through their bends and are drawn before the nodes, so the node
      // boxes hide the edge ends.
      for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
        Edge edge = ec.edge();
        Bounds from = graph.getRealizer(edge.source()).getOutline();
        Bounds to = graph.getRealizer(edge.target()).getOutline();
        GeneralPath path = new GeneralPath();
        path.moveTo(from.getCenterX(), from.getCenterY());
        for (BendCursor bc = graph.getRealizer(edge).bends(); bc.ok(); bc.next()) {
          path.lineTo(bc.bend().x, bc.bend().y);
        }
        path.lineTo(to.getCenterX(), to.getCenterY());
        gfx.draw(path);
      }
      for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
        NodeRealizer r = graph.getRealizer(nc.node());
        gfx.setColor(Color.ORANGE);
        gfx.fill(r.getOutline());
        gfx.setColor(Color.BLACK);
        gfx.draw(r.getOutline());
        NodeLabel label = r.getLabel();
        if (NodeLabel.isPaintable(label, gfx)) {
          FontMetrics fm = gfx.getFontMetrics();
          Bounds box = label.getBox();
          // Centres the text in the label box; for ascent 12 and descent 3 the baseline falls 4.5
          // below the box centre.
          gfx.drawString(label.getText(), (float) (box.getCenterX() - fm.stringWidth(label.getText()) / 2.0),
                  (float) (box.getCenterY() + (fm.getAscent() - fm.getDescent()) / 2.0));
        }
      }
    }
    // Drawables paint last, still under the world transform.
    for (Object drawable : getDrawables()) {
      ((Drawable) drawable).paint(gfx);
    }
    gfx.dispose();
  }
}
