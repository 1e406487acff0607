/*
 * Accepts exactly the bends the graph reports selected.
 */
package app.graph;

import app.util.Filter;

class GraphBendFilter implements Filter {
  private final SelectionGraph graph;

  GraphBendFilter(SelectionGraph graph) {
    this.graph = graph;
  }

  public boolean accept(Object obj) {
    return graph.isSelected((Bend) obj);
  }
}
