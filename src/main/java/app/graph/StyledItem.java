/*
 * An item drawn after a Configuration of aspects from the shared ConfigRegistry; it starts with
 * its default configuration. Subclasses react to a new configuration and redraw.
 */
package app.graph;

import java.util.HashMap;

public abstract class StyledItem {
  private static ConfigRegistry registry;

  Configuration configuration = getDefaultConfiguration();

  public static synchronized ConfigRegistry getRegistry() {
    if (registry == null) {
      registry = new ConfigRegistry(new HashMap());
    }
    return registry;
  }

  /**
   * The shared defaults alone.
   */
  protected Configuration getDefaultConfiguration() {
    return new Configuration(new HashMap(), getRegistry().copyDefaults(), null);
  }

  protected abstract void configurationChanged();

  protected abstract void refresh();
}
