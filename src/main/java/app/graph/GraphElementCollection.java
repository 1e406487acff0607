/*
 * Live view of the selected nodes followed by the selected edges.
 */
package app.graph;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.EdgeCollection;
import app.base.ElementCollection;
import app.base.NodeCollection;

class GraphElementCollection extends AbstractCollection implements ElementCollection {
  private final NodeCollection nodes;
  private final EdgeCollection edges;

  GraphElementCollection(NodeCollection nodes, EdgeCollection edges) {
    this.nodes = nodes;
    this.edges = edges;
  }

  /**
   * Nodes come first, then edges, each copied from its live view at the moment of the call.
   */
  public Iterator iterator() {
    List all = new ArrayList(nodes);
    all.addAll(edges);
    return all.iterator();
  }

  /**
   * Asks each view again, so both are walked anew; for example 2 selected nodes and 3 selected
   * edges give 5.
   */
  public int size() {
    return nodes.size() + edges.size();
  }
}
