/*
 * A node of a Graph; its index is its position among the graph's nodes.
 */
package app.base;

import java.util.ArrayList;
import java.util.List;

public class Node {
  private final Graph graph;
  int index;

  Node(Graph graph, int index) {
    this.graph = graph;
    this.index = index;
  }

  public int index() {
    return index;
  }

  public Graph getGraph() {
    return graph;
  }

  /**
   * The edges at this node, in and out, a self-loop once.
   */
  public EdgeCursor edges() {
    List list = new ArrayList();
    for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
      if (ec.edge().source == this || ec.edge().target == this) {
        list.add(ec.edge());
      }
    }
    return new EdgeCursor(list);
  }

  public Edge firstOutEdge() {
    return graph.nextOutEdge(this, 0);
  }
}
