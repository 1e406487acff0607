/*
 * Bounded undo/redo list. The entries before the cursor are done and can be undone, the ones from
 * the cursor on were undone and can be redone. A push drops that redo tail, and past the maximum
 * size the oldest entry goes.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class UndoBuffer {
  private final List entries = new ArrayList();
  private int cursor;
  private int maxSize = Integer.MAX_VALUE;

  public int getMaxSize() {
    return maxSize;
  }

  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
    trim();
  }

  public void push(Object entry) {
    entries.subList(cursor, entries.size()).clear();
    entries.add(entry);
    cursor++;
    trim();
  }

  private void trim() {
    while (entries.size() > maxSize) {
      entries.remove(0);
      cursor = Math.max(0, cursor - 1);
    }
  }

  public boolean canUndo() {
    return cursor > 0;
  }

  public boolean canRedo() {
    return cursor < entries.size();
  }

  /**
   * The entry to undo next, moving the cursor before it; null when there is none.
   */
  public Undoable popUndo() {
    return canUndo() ? (Undoable) entries.get(--cursor) : null;
  }

  /**
   * The entry to redo next, moving the cursor past it; null when there is none.
   */
  public Undoable popRedo() {
    return canRedo() ? (Undoable) entries.get(cursor++) : null;
  }

  /**
   * The entry that would be undone next, left in place.
   */
  public Object peek() {
    return canUndo() ? entries.get(cursor - 1) : null;
  }

  public boolean contains(Object entry) {
    return entries.contains(entry);
  }
}
