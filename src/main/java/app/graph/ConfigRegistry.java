/*
 * Keeps named configurations, each built from a caller's map plus one shared defaults map, and
 * applies them to styled items. Registering under an existing name replaces the earlier entry. The
 * name set handed out is a read-only live view of the map's keys, so it reflects later register
 * and unregister calls.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
  private final Map defaults;
  Map configs = new HashMap();
  Set configNames =
          Collections.unmodifiableSet(configs.keySet());

  ConfigRegistry(Map defaultMap) {
    this.defaults = defaultMap;
  }

  /**
   * Returns a new map on each call, so adding or removing entries leaves the defaults untouched.
   */
  public Map copyDefaults() {
    Map copy = new HashMap();
    copy.putAll(this.defaults);
    return copy;
  }

  /**
   * Registers a configuration with this object.
   */
  public void register(String description,
                       Map map)
  {
    if (description == null) {
      throw new NullPointerException("description");
    }
    Configuration config
            = new Configuration(map, defaults, description);
    configs.put(description, config);
  }

  /**
   * A null name restores the item's default configuration. An unregistered name throws before the
   * item changes. configurationChanged and refresh run even when the same configuration is applied
   * again.
   */
  public void applyConfig(StyledItem item, String description) {
    if (description == null) {
      item.configuration = item.getDefaultConfiguration();
    }
    else {
      Configuration config =
              (Configuration)configs.get(description);
      if (config == null) {
        throw new IllegalArgumentException("Unregistered " +
                "configuration: " + description);
      }
      if (item.configuration != config) {
        item.configuration = config;
      }
    }
    item.configurationChanged();
    item.refresh();
  }

  /**
   * Returns an unmodifiable set of the names of the registered
   * configurations.
   */
  public Set getConfigNames() {
    return configNames;
  }

  /**
   * Unregisters the configuration with the specified name.
   */
  public void unregister(String name) {
    configs.remove(name);
  }

  /**
   * Returns the value that the named configuration holds for the
   * specified class, or <code>null</code> if the configuration is not
   * registered or the class is not one of its keys.
   */
  public Object getConfigValue(String key, Class desiredClass) {
    Configuration config = (Configuration)configs.get(key);
    if (config == null) {
      return null;
    }
    // Classes are matched by identity, so a subclass of an aspect type gets null.
    if (desiredClass == PaintAspect.class)
    {
      return config.paintAspect;
    }
    else if (desiredClass == EndPointAspect.class) {
      return config.endPointAspect;
    }
    else if (desiredClass == ArrowAspect.class) {
      return config.arrowAspect;
    }
    else if (desiredClass == BoundsAspect.class) {
      return config.boundsAspect;
    }
    else if (desiredClass == StyleAspect.class) {
      return config.styleAspect;
    }
    return null;
  }
}
