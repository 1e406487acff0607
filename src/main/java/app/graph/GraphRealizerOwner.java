/*
 * Copies nodes of a grouped graph; a copied parent that becomes a group keeps its own realizer,
 * unwrapped and opened by DelegatingRealizer.unwrapRealizer.
 */
package app.graph;

import java.awt.datatransfer.Transferable;
import java.util.Collection;

import app.base.Node;
import Z.b.Z.HierarchyManager;

class GraphRealizerOwner implements RealizerOwner {
  final HierarchyManager manager;

  GraphRealizerOwner(HierarchyManager manager) {
    this.manager = manager;
  }

  public int getOwnerKind() {
    return 1;
  }

  NodeRealizer createGroupRealizer(Node original, Node copy) {
    return DelegatingRealizer.unwrapRealizer(original, copy);
  }

  Transferable copy(Collection nodes) {
    return new GraphTransferable(new GraphClipboardData(new DelegatingRealizer(this), nodes));
  }
}
