/*
 * Accepts exactly the nodes the graph reports selected. An argument that is not a Node fails the
 * cast with ClassCastException.
 */
package app.graph;

import app.base.Node;
import app.util.Filter;

class GraphNodeFilter implements Filter {
  private final SelectionGraph graph;

  GraphNodeFilter(SelectionGraph graph) {
    this.graph = graph;
  }

  public boolean accept(Object obj) {
    return graph.isSelected((Node)obj);
  }
}
