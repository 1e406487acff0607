/*
 * Holds a text that is its string form, and equality stays by identity.
 */
package app.graph;

final class NamedToken {
  private final String text;
  
  NamedToken(String text) {
    this.text = text;
  }
  
  public String toString() {
    return text;
  }
}
