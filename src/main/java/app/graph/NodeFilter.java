/*
 * Adapts a GraphFilter to ObjectFilter: each object is cast to Node and judged together with the
 * fixed graph.
 */
package app.graph;

import Z.base.Node;
import Z.util.ObjectFilter;

class NodeFilter implements ObjectFilter {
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
