/*
 * Walks a list of nodes: ok tells whether a node is under the cursor, next moves on.
 */
package app.base;

import java.util.ArrayList;
import java.util.List;

public class NodeCursor {
  private final List items;
  private int pos;

  public NodeCursor(List items) {
    this.items = new ArrayList(items);
  }

  public boolean ok() {
    return pos < items.size();
  }

  public void next() {
    pos++;
  }

  public Node node() {
    return (Node) items.get(pos);
  }
}
