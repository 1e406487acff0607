/*
 * Walks a list of edges: ok tells whether an edge is under the cursor, next moves on.
 */
package app.base;

import java.util.ArrayList;
import java.util.List;

public class EdgeCursor {
  private final List items;
  private int pos;

  public EdgeCursor(List items) {
    this.items = new ArrayList(items);
  }

  public boolean ok() {
    return pos < items.size();
  }

  public void next() {
    pos++;
  }

  public Edge edge() {
    return (Edge) items.get(pos);
  }
}
