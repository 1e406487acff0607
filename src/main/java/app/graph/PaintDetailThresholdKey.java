/*
 * Rendering hint key whose values must be Double, so null and every other type are rejected.
 */
package app.graph;

import java.awt.RenderingHints;

class PaintDetailThresholdKey extends RenderingHints.Key {
  PaintDetailThresholdKey() {
    super(6001);
  }

  public boolean isCompatibleValue(Object obj) {
    return obj instanceof Double;
  }

  public String toString() {
    return "Paint detail threshold key";
  }
}
