/*
 * Realizer graph that knows which of its nodes, edges, bends, styled items and selectable
 * elements are selected.
 */
package app.graph;

import java.util.HashSet;
import java.util.Set;

import app.base.Edge;

public class SelectionGraph extends RealizerGraph {
  private final Set selection = new HashSet();

  public boolean isSelected(Object item) {
    return selection.contains(item);
  }

  public void setSelected(Object item, boolean selected) {
    if (selected) {
      selection.add(item);
    } else {
      selection.remove(item);
    }
  }

  EdgeGeometry getGeometry(Edge edge) {
    return getRealizer(edge);
  }
}
