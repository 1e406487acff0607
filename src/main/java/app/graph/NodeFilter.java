/*
 * Adapts a GraphFilter to Filter: each object is cast to Node and judged together with the
 * fixed graph.
 */
package app.graph;

import app.base.Node;
import app.util.Filter;

class NodeFilter implements Filter {
  private final ViewGraph graph;
  private final GraphFilter filter;

  NodeFilter(GraphFilter filter, ViewGraph graph) {
    this.filter = filter;
    this.graph = graph;
  }

  public boolean accept(final Object obj) {
    return filter.accept(graph, (Node) obj);
  }
}
