/*
 * A rendering-hint key that accepts only null or instances of one given class, and prints as its
 * name.
 */
package app.graph;

import java.awt.RenderingHints;

class TypedHintKey extends RenderingHints.Key {
  private final Class valueType;
  private final String name;

  TypedHintKey(final int privateKey, final Class valueType, final String name) {
    // RenderingHints.Key rejects a second instance of the same subclass with an equal privateKey.
    super(privateKey);
    this.valueType = valueType;
    this.name = name;
  }

  public boolean isCompatibleValue(final Object val) {
    return val == null || valueType.isInstance(val);
  }

  public String toString() {
    return name;
  }
}
