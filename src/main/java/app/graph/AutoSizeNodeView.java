/*
 * Realizer that fits its box to its label, never below its minimum size; autoSizePolicy picks the
 * dimensions that grow (1 width, 2 height, 3 both, 4 none).
 */
package app.graph;

public class AutoSizeNodeView extends NodeRealizer {
  double minWidth = 30;
  double minHeight = 30;
  byte autoSizePolicy = 3;

  public AutoSizeNodeView() {
    updater = new TextBoundsUpdater();
  }
}
