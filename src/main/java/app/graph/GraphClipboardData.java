/*
 * Copies nodes of one graph, and the edges between them, through a GraphCopyFactory, and holds
 * the copy.
 */
package app.graph;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.Graph;
import app.base.Node;
import Z.util.GraphCopyFactory;

final class GraphClipboardData {
  private final Graph graph;

  /**
   * The nodes, at least one, all belong to one graph.
   */
  GraphClipboardData(GraphCopyFactory factory, Collection nodes) {
    Graph source = ((Node) nodes.iterator().next()).getGraph();
    Map nodeMap = new HashMap();
    Map edgeMap = new HashMap();
    graph = factory.createGraph();
    factory.copyGraphData(source, graph);
    for (Object node : nodes) {
      nodeMap.put(node, factory.copyNode(graph, (Node) node));
    }
    for (EdgeCursor ec = source.edges(); ec.ok(); ec.next()) {
      Edge edge = ec.edge();
      Node s = (Node) nodeMap.get(edge.source());
      Node t = (Node) nodeMap.get(edge.target());
      if (s != null && t != null) {
        edgeMap.put(edge, factory.copyEdge(graph, s, t, edge));
      }
    }
    factory.finishCopy(source, graph, nodeMap, edgeMap);
  }

  Graph getGraph() {
    return graph;
  }
}
