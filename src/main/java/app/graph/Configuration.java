/*
 * The aspects a StyledItem is drawn with: each taken from the map, else from the defaults.
 */
package app.graph;

import java.util.Map;

/**
 * Fixes, once at construction, the five aspects an item is drawn with, looking each one up with
 * its interface class as the key.
 */
final class Configuration {
  final String name;
  final PaintAspect paintAspect;
  final EndPointAspect endPointAspect;
  final ArrowAspect arrowAspect;
  final BoundsAspect boundsAspect;
  final StyleAspect styleAspect;

  Configuration(Map map, Map defaults, String name) {
    this.name = name;
    paintAspect = (PaintAspect) pick(map, defaults, PaintAspect.class);
    endPointAspect = (EndPointAspect) pick(map, defaults, EndPointAspect.class);
    arrowAspect = (ArrowAspect) pick(map, defaults, ArrowAspect.class);
    boundsAspect = (BoundsAspect) pick(map, defaults, BoundsAspect.class);
    styleAspect = (StyleAspect) pick(map, defaults, StyleAspect.class);
  }

  private static Object pick(Map map, Map defaults, Class type) {
    // containsKey rather than a null check: a key mapped to null in map overrides the default with
    // null, and a type absent from both maps gives null.
    return map.containsKey(type) ? map.get(type) : defaults.get(type);
  }
}
