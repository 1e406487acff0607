/*
 * The graph a view shows: selection, realizers and a grouping hierarchy. It is also the default
 * copy factory of its hierarchy: a copy is a new ViewGraph whose nodes take the geometry and the
 * group or folder state of their originals, and whose edges take their bends.
 */
package app.graph;

import java.util.Map;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;
import Z.b.Z.HierarchyManager;
import Z.util.GraphCopyFactory;

public class ViewGraph extends SelectionGraph implements GraphCopyFactory {
  private final HierarchyManager hierarchy = new HierarchyManager(this);

  public HierarchyManager getHierarchy() {
    return hierarchy;
  }

  public Node copyNode(Graph graph, Node original) {
    Node copy = graph.createNode();
    ((ViewGraph) graph).getRealizer(copy).applyGeometry(getRealizer(original).getGeometry());
    HierarchyManager target = ((ViewGraph) graph).getHierarchy();
    if (hierarchy.isGroupNode(original) || hierarchy.isFolderNode(original)) {
      target.makeGroupNode(copy);
    }
    if (hierarchy.isFolderNode(original)) {
      target.closeGroup(copy);
    }
    return copy;
  }

  public Edge copyEdge(Graph graph, Node source, Node target, Edge original) {
    Edge copy = graph.createEdge(source, target);
    ((ViewGraph) graph).getRealizer(copy).setState(getRealizer(original).getState());
    return copy;
  }

  public Graph createGraph() {
    return new ViewGraph();
  }

  public void copyGraphData(Graph source, Graph target) {
  }

  public void finishCopy(Graph source, Graph target, Map nodeMap, Map edgeMap) {
  }
}
