/*
 * A handler that a view context can hold; told when its context is activated on a document.
 */
package app.graph;

public interface CursorHandler {
  void contextChanged(GraphDocument document);
}
