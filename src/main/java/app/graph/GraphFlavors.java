/*
 * The clipboard flavor of copied graph data.
 */
package app.graph;

import java.awt.datatransfer.DataFlavor;

final class GraphFlavors {
  private static final DataFlavor FLAVOR = new DataFlavor(GraphClipboardData.class, "Graph");

  private GraphFlavors() { }

  static DataFlavor getFlavor() {
    return FLAVOR;
  }
}
