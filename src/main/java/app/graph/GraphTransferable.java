/*
 * Clipboard wrapper that offers a single graph data flavor. When asked for that flavor, it returns
 * the wrapped data object itself rather than a copy.
 */
package app.graph;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class GraphTransferable implements Transferable {
  private GraphClipboardData model;

  GraphTransferable(GraphClipboardData model) {
    this.model = model;
  }

  public DataFlavor[] getTransferDataFlavors() {
    DataFlavor[] flavors = {GraphFlavors.getFlavor()};
    return flavors;
  }

  public boolean isDataFlavorSupported(DataFlavor df) {
    return GraphFlavors.getFlavor().equals(df);
  }

  public Object getTransferData(DataFlavor df)
          throws UnsupportedFlavorException, IOException
  {
    // Any other flavor raises UnsupportedFlavorException instead of returning data.
    if (df != GraphFlavors.getFlavor()) {
      throw new UnsupportedFlavorException(df);
    }
    return model;
  }
}
