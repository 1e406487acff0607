/*
 * A short example of the library as a caller uses it: a small grouped graph in a CanvasView beside
 * a NavigationPanel, with the hover, drag, popup and magnifier modes.
 */
import java.awt.BorderLayout;
import java.awt.geom.Rectangle2D;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import app.base.Node;
import app.graph.CanvasView;
import app.graph.DragMode;
import app.graph.HoverView;
import app.graph.MagnifierMode;
import app.graph.NavigationPanel;
import app.graph.PopupMode;
import app.graph.ViewGraph;

/**
 * Builds four nodes and two edges on the Swing event thread, since main only schedules show, then
 * shows them in a frame. node gives each new node's realizer a 60 by 30 box with its top left at
 * the given point, plus a label. A is made a child of Group only after Group is made a group node,
 * and the view gets its mouse modes before the frame is shown.
 */
public class GraphViewExample {
  public static void main(String[] args) {
    SwingUtilities.invokeLater(GraphViewExample::show);
  }

  private static Node node(ViewGraph graph, String label, double x, double y) {
    Node node = graph.createNode();
    graph.getRealizer(node).applyGeometry(new Rectangle2D.Double(x, y, 60, 30));
    graph.getRealizer(node).setLabelText(label);
    return node;
  }

  private static void show() {
    ViewGraph graph = new ViewGraph();
    Node group = node(graph, "Group", -150, -120);
    Node a = node(graph, "A", -140, -60);
    Node b = node(graph, "B", 60, -60);
    Node c = node(graph, "C", 60, 60);
    graph.getHierarchy().makeGroupNode(group);
    graph.getHierarchy().setParent(a, group);
    graph.createEdge(a, b);
    // The bend sends the B to C edge out to the right: it is drawn from B's centre (90,-45) to
    // (160,75) and back to C's centre (90,75).
    graph.getRealizer(graph.createEdge(b, c)).appendBend(160, 75);

    CanvasView view = new CanvasView(graph);
    new HoverView(view);
    view.addMouseMode(new DragMode());
    JPopupMenu menu = new JPopupMenu();
    // Reuses the action that the CanvasView constructor put under zoomIn.
    menu.add("Zoom in").addActionListener(view.getActionMap().get("zoomIn"));
    view.addMouseMode(new PopupMode(menu));
    view.addMouseMode(new MagnifierMode(view));

    JFrame frame = new JFrame("Graph view example");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(view, BorderLayout.CENTER);
    frame.add(new NavigationPanel(view), BorderLayout.EAST);
    frame.setSize(640, 480);
    frame.setVisible(true);
  }
}
