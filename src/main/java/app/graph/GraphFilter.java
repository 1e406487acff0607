/*
 * Judges the nodes of a graph.
 */
package app.graph;

import app.base.Node;
import app.util.Filter;

public abstract class GraphFilter {
  public abstract boolean accept(ViewGraph graph, Node node);

  Filter forGraph(ViewGraph graph) {
    return new NodeFilter(this, graph);
  }
}
