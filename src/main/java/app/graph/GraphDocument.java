/*
 * A document shown in a view context of the shared DocumentRegistry; it starts in the DEFAULT
 * context. Subclasses redraw on refresh.
 */
package app.graph;

public abstract class GraphDocument {
  private static DocumentRegistry registry;

  private ViewContext context = getRegistry().getDefaultContext();

  public static synchronized DocumentRegistry getRegistry() {
    if (registry == null) {
      registry = new DocumentRegistry(null);
    }
    return registry;
  }

  static ViewContext getContext(GraphDocument document) {
    return document.context;
  }

  static void setContext(GraphDocument document, ViewContext context) {
    document.context = context;
  }

  protected abstract void refresh();
}
