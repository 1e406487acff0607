/*
 * Keeps named RealizerConfig sets, each holding at most one implementation per listed type plus a
 * RealizerInitializer, and applies them to GenericNodeRealizer instances. A config is built from a map
 * keyed by Class objects (createMap supplies an empty one) and stored under its name. It is read
 * back through getConfigValue or getConfig, and attached to a realizer by setConfig. Attaching a
 * config, or building one directly with applyNewConfig, ends in refreshRealizer. defaultConfig is
 * never put into the configs map.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import Z.b.Z.h;

public final class RealizerRegistry {

  private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
  Map configs = new HashMap();
  /**
   * A read-only live view of the map's keys, so it reflects later addConfig and removeConfig
   * calls, but callers cannot change the map through it.
   */
  Set configNames = Collections.unmodifiableSet(configs.keySet());

  public Map createMap() {
    return new HashMap();
  }

  public void addConfig(String configurationName, Map configurationMap) {
    final RealizerConfig config = createConfig(configurationName, configurationMap);
    // Reusing a name replaces the stored object; realizers already holding the old object keep it
    // until setConfig is called again.
    configs.put(configurationName, config);
  }

  /**
   * Returns the implementation of the given type stored in the named
   * configuration, or null if there is none.
   */
  public Object getConfigValue(String name, Class type) {
    final RealizerConfig config = (RealizerConfig) configs.get(name);
    if (config == null) return null;

    // Matching is by exact Class identity, so a subclass's Class or an unlisted type returns null,
    // just like an absent entry.
    if (type == lw.class)
      return config.lwImpl;
    if (type == ue.class)
      return config.ueImpl;
    if (type == uM.class)
      return config.uMImpl;
    if (type == K4.class)
      return config.k4Impl;
    if (type == aj.class)
      return config.ajImpl;
    if (type == gs.class)
      return config.gsImpl;
    if (type == rd.class)
      return config.rdImpl;
    if (type == Z4.class)
      return config.z4Impl;
    if (type == rI.class)
      return config.rIImpl;
    if (type == Me.class)
      return config.meImpl;
    if (type == gC.class)
      return config.gCImpl;
    if (type == h.class)
      return config.hImpl;
    if (type == Mp.class)
      return config.mpImpl;
    if (type == RealizerInitializer.class)
      return config.initializer;
    if (type == l9.class)
      return config.l9Impl;
    if (type == V_.class)
      return config.vImpl;
    if (type == m.class)
      return config.mImpl;

    return null;
  }

  private RealizerRegistry() {
    // nothing to do
  }

  /**
   * The marker argument is ignored; this only runs the private constructor.
   */
  RealizerRegistry(AccessMarker marker) {
    this();
  }

  RealizerConfig getDefaultConfig() {
    return defaultConfig;
  }

  RealizerConfig getConfig(final String configName) {
    final RealizerConfig config = (RealizerConfig) this.configs.get(configName);
    // Unlike getConfigValue, which returns null, an unknown name fails here with
    // IllegalArgumentException.
    if (config == null) {
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + configName + "\"");
    }
    return config;
  }

  public void setConfig(final GenericNodeRealizer realizer, String name) {
    final RealizerConfig config = getConfig(name);
    // The check compares references, so assigning the same object again skips the refresh; after
    // addConfig has replaced a name, the new object differs and the refresh runs.
    if (realizer.config != config) {
      realizer.config = config;
      refreshRealizer(realizer);
    }
  }

  public Set getConfigNames() {
    return this.configNames;
  }

  public void removeConfig(String name) {
    configs.remove(name);
  }

  static void refreshRealizer(final GenericNodeRealizer r) {
    final RealizerInitializer initializer = r.config.initializer;
    // A config built without a RealizerInitializer entry has a null initializer, which is skipped,
    // so the realizer is only notified and refreshed.
    if (initializer != null) initializer.initialize(r);
    r.configurationChanged();
    r.refresh();
  }

  static void applyNewConfig(final GenericNodeRealizer r, String name, Map m) {
    // The new config is not put into configs, so getConfigNames does not list it and setConfig
    // cannot find it by name.
    r.config = createConfig(name, m);
    refreshRealizer(r);
  }

  private static RealizerConfig createConfig(String name, Map map) {
    final RealizerConfig config = new RealizerConfig(name);
    // A missing key leaves the field null, while a value of the wrong type throws
    // ClassCastException here, so a bad map fails at addConfig rather than at lookup.
    config.lwImpl = (lw) map.get(lw.class);
    config.ueImpl = (ue) map.get(ue.class);
    config.uMImpl = (uM) map.get(uM.class);
    config.k4Impl = (K4) map.get(K4.class);
    config.ajImpl = (aj) map.get(aj.class);
    config.gsImpl = (gs) map.get(gs.class);
    config.rdImpl = (rd) map.get(rd.class);
    config.z4Impl = (Z4) map.get(Z4.class);
    config.rIImpl = (rI) map.get(rI.class);
    config.meImpl = (Me) map.get(Me.class);
    config.gCImpl = (gC) map.get(gC.class);
    config.hImpl = (h) map.get(h.class);
    config.mpImpl = (Mp) map.get(Mp.class);
    config.initializer = (RealizerInitializer) map.get(RealizerInitializer.class);
    config.l9Impl = (l9) map.get(l9.class);
    config.vImpl = (V_) map.get(V_.class);
    config.mImpl = (m) map.get(m.class);
    return config;
  }
}
