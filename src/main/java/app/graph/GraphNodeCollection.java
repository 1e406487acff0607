/*
 * Live view of the selected nodes of a graph: each call reads the graph anew.
 */
package app.graph;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.NodeCollection;
import app.base.NodeCursor;

class GraphNodeCollection extends AbstractCollection implements NodeCollection {
  private final SelectionGraph graph;

  GraphNodeCollection(SelectionGraph graph) {
    this.graph = graph;
  }

  /**
   * Walks every node of the graph and keeps the selected ones in a new list, so the iterator is a
   * snapshot of the selection at the time of the call.
   */
  public Iterator iterator() {
    List selected = new ArrayList();
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      if (graph.isSelected(nc.node())) {
        selected.add(nc.node());
      }
    }
    return selected.iterator();
  }

  /**
   * Counts by building the same snapshot, so each call is a full pass over the graph's nodes; with
   * nothing selected it returns 0.
   */
  public int size() {
    int size = 0;
    for (Iterator it = iterator(); it.hasNext(); it.next()) {
      size++;
    }
    return size;
  }
}
