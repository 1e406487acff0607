/*
 * Copies nodes of a grouped graph; a copied parent that becomes a group gets a new
 * GroupNodeRealizer with its geometry.
 */
package app.graph;

import java.awt.datatransfer.Transferable;
import java.util.Collection;

import app.base.Node;
import Z.b.Z.GroupNodeRealizer;
import Z.b.Z.HierarchyManager;

class ComponentRealizerOwner implements RealizerOwner {
  final HierarchyManager manager;

  ComponentRealizerOwner(HierarchyManager manager) {
    this.manager = manager;
  }

  public int getOwnerKind() {
    return 2;
  }

  NodeRealizer createGroupRealizer(Node original, Node copy) {
    GroupNodeRealizer realizer = new GroupNodeRealizer();
    realizer.applyGeometry(((ViewGraph) copy.getGraph()).getRealizer(copy).getGeometry());
    return realizer;
  }

  Transferable copy(Collection nodes) {
    return new GraphTransferable(new GraphClipboardData(new DelegatingRealizer(this), nodes));
  }
}
