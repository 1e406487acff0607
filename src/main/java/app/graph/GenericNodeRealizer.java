/*
 * Realizer whose parts come from a named RealizerConfig of the shared RealizerRegistry; it starts
 * with the registry's default config. Subclasses react to a new config and redraw.
 */
package app.graph;

public abstract class GenericNodeRealizer extends NodeRealizer {
  private static RealizerRegistry registry;

  RealizerConfig config = getRegistry().getDefaultConfig();

  public static synchronized RealizerRegistry getRegistry() {
    if (registry == null) {
      registry = new RealizerRegistry(null);
    }
    return registry;
  }

  protected abstract void configurationChanged();

  protected abstract void refresh();
}
