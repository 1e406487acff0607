/*
 * Walks a list of bends: ok tells whether a bend is under the cursor, next moves on.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

class BendCursor {
  private final List items;
  private int pos;

  BendCursor(List items) {
    this.items = new ArrayList(items);
  }

  boolean ok() {
    return pos < items.size();
  }

  void next() {
    pos++;
  }

  Bend bend() {
    return (Bend) items.get(pos);
  }
}
