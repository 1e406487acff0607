/*
 * An edit that can be taken back and done again.
 */
package app.core;

public interface Undoable {
  void undo();

  void redo();
}
