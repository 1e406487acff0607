/*
 * Live view of the selected edges of a graph: each call reads the graph anew.
 */
package app.graph;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.EdgeCollection;
import app.base.EdgeCursor;

class GraphEdgeCollection extends AbstractCollection implements EdgeCollection {
  private final SelectionGraph graph;

  GraphEdgeCollection(SelectionGraph graph) {
    this.graph = graph;
  }

  /**
   * Builds a fresh list of the edges selected at the moment of the call, by walking every edge of
   * the graph, so the iterator is a snapshot and later selection changes do not show in it.
   */
  public Iterator iterator() {
    List selected = new ArrayList();
    for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
      if (graph.isSelected(ec.edge())) {
        selected.add(ec.edge());
      }
    }
    return selected.iterator();
  }

  /**
   * Counts by building that same snapshot, so each call is a full pass over the graph's edges;
   * with nothing selected it returns 0.
   */
  public int size() {
    int size = 0;
    for (Iterator it = iterator(); it.hasNext(); it.next()) {
      size++;
    }
    return size;
  }
}
