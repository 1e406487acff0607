/*
 * Adapts a GraphFilter to Filter: each object is cast to Node and judged together with the
 * fixed graph.
 */
package app.graph;

import app.base.Node;
import app.util.Filter;

class NodeFilter implements Filter {
  private final ViewGraph graph;
  private final GraphFilter outer;

  NodeFilter(GraphFilter x, ViewGraph graph) {
    this.outer = x;
    this.graph = graph;
  }

  public boolean accept(final Object obj) {
    return outer.accept(graph, (Node) obj);
  }
}
