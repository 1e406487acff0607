/*
 * The steps of copying part of a graph: make the target graph, copy its graph-wide data, copy
 * each node and each edge between copied nodes, then finish with the maps from originals to
 * copies.
 */
package Z.util;

import java.util.Map;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;

public interface GraphCopyFactory {
  Node copyNode(Graph graph, Node original);

  Edge copyEdge(Graph graph, Node source, Node target, Edge original);

  Graph createGraph();

  void copyGraphData(Graph source, Graph target);

  void finishCopy(Graph source, Graph target, Map nodeMap, Map edgeMap);
}
