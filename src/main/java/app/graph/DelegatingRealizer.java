/*
 * Wraps the GraphCopyFactory of an owner's manager and forwards every copy step to it. In
 * finishCopy target is the copy of source, and nodeMap maps
 * original nodes to copied nodes. After the delegate finishes, each copied node is placed under
 * the copy of its original parent. Plain parents are first turned into groups and folders are
 * opened, and either change gets a group realizer from the owner. Copied inter-edges are then
 * reattached to the nearest copied ancestors of their real end nodes.
 */
package app.graph;

import java.util.Iterator;
import java.util.Map;

import Z.b.Z.GroupNodeRealizer;
import Z.b.Z.HierarchyManager;
import app.base.Edge;
import app.base.Graph;
import app.base.Node;
import Z.util.GraphCopyFactory;

final class DelegatingRealizer implements GraphCopyFactory {
 
  final private RealizerOwner owner;
  final private GraphCopyFactory delegate;
 
  DelegatingRealizer(final GraphRealizerOwner owner) {
    this(owner, owner.manager.getCopyFactory());
  }
 
  DelegatingRealizer(final ComponentRealizerOwner owner) {
    this(owner, owner.manager.getCopyFactory());
  }
 
  private DelegatingRealizer(final RealizerOwner owner, final GraphCopyFactory delegate) {
    super();
    this.owner = owner;
    this.delegate = delegate;
  }
 
  public Node copyNode(final Graph graph, final Node original) {
    return delegate.copyNode(graph, original);
  }
 
  public Edge copyEdge(final Graph graph, final Node source, final Node target, final Edge original) {
    return delegate.copyEdge(graph, source, target, original);
  }
 
  public Graph createGraph() {
    return delegate.createGraph();
  }
 
  public void copyGraphData(final Graph source, final Graph target) {
    delegate.copyGraphData(source, target);
  }
 
  public void finishCopy(final Graph source, final Graph target, final Map nodeMap, final Map edgeMap) {
   
    // The delegate runs first so that the copied nodes and edges already exist before the
    // hierarchy is rebuilt.
    delegate.finishCopy(source, target, nodeMap, edgeMap);
   
    final HierarchyManager sourceHierarchy = ((ViewGraph) source).getHierarchy();
    final HierarchyManager targetHierarchy = ((ViewGraph) target).getHierarchy();
    final ViewGraph targetGraph = (ViewGraph) target;
   
    // place each copied node below the copy of its original parent
    Map.Entry entry = null;
    Iterator it = nodeMap.entrySet().iterator();
    while (it.hasNext()) {
      entry = (Map.Entry) it.next();
      final Node original = (Node) entry.getKey();
      final Node copy = (Node) entry.getValue();
      final Node parent = sourceHierarchy.getParent(original);
     
      // Roots of the source hierarchy, and nodes whose parent was not copied, keep the place the
      // delegate gave them.
      if (parent == null) continue;
     
      final Node parentCopy = (Node) nodeMap.get(parent);
      if (parentCopy == null) continue;
     
      // Example: if original parent P was copied as P', a plain P' becomes a group and a folder P'
      // is opened, and only then is P' given a new realizer. That happens only when the owner
      // returns a realizer that differs from the current one.
      boolean dirty = false;
      if (targetHierarchy.isPlainNode(parentCopy)) {
        targetHierarchy.makeGroupNode(parentCopy);
        dirty = true;
      } else if (targetHierarchy.isFolderNode(parentCopy)) {
        targetHierarchy.openFolder(parentCopy);
        dirty = true;
      }
     
      if (dirty) {
        final NodeRealizer realizer = resolveRealizer(parent, parentCopy);
        if (realizer != null && realizer != targetGraph.getRealizer(parentCopy)) {
          targetGraph.setRealizer(parentCopy, realizer);
        }
      }
     
      targetHierarchy.setParent(copy, parentCopy);
    }

    // reconnect copied inter-edges to the nearest copied ancestors of their real end nodes
    it = edgeMap.entrySet().iterator();
    while (it.hasNext()) {
      entry = (Map.Entry) it.next();
      final Edge original = (Edge) entry.getKey();
      final Edge copy = (Edge) entry.getValue();
      // Only inter-edges are rerouted; other copied edges already join copied nodes.
      if (!sourceHierarchy.isInterEdge(original)) continue;

      boolean moved = false;
      Node copySource = copy.source();
      // The walk starts at the real source itself and climbs through parents, and the first copied
      // node becomes the end. For example, if only group G around real source A was copied, the
      // edge is attached to G's copy. If nothing was copied, the current source stays.
      for (Node n = sourceHierarchy.getRealSource(original); n != null; n = sourceHierarchy.getParent(n)) {
        final Node mapped = (Node) nodeMap.get(n);
        if (mapped != null) {
          if (copySource != mapped) {
            copySource = mapped;
            moved = true;
          }
          break;
        }
      }

      Node copyTarget = copy.target();
      for (Node n = sourceHierarchy.getRealTarget(original); n != null; n = sourceHierarchy.getParent(n)) {
        final Node mapped = (Node) nodeMap.get(n);
        if (mapped != null) {
          if (copyTarget != mapped) {
            copyTarget = mapped;
            moved = true;
          }
          break;
        }
      }

      // changeEdge runs only when at least one end actually moved.
      if (moved) {
        target.changeEdge(copy, copySource, copyTarget);
      }
    }
  }

  private NodeRealizer resolveRealizer(final Node original, final Node copy) {
    // Owner kind 1 selects the GraphRealizerOwner cast; any other kind uses the
    // ComponentRealizerOwner cast.
    return 1 == owner.getOwnerKind() ? ((GraphRealizerOwner) owner).createGroupRealizer(original, copy) : ((ComponentRealizerOwner) owner).createGroupRealizer(original, copy);
  }

  /**
   * Reads copy's realizer from copy's own graph. A composite is switched to its first inner realizer
   * after that realizer takes the composite's geometry, and the inner realizer is opened if it is
   * a group. The composite itself is still returned. A plain group realizer is opened, and any
   * other realizer is returned unchanged.
   */
  static NodeRealizer unwrapRealizer(Node original, Node copy) {
    final NodeRealizer realizer = ((ViewGraph) copy.getGraph()).getRealizer(copy);
    if (realizer instanceof CompositeRealizer) {
     
      final CompositeRealizer composite = (CompositeRealizer) realizer;
      final NodeRealizer inner = composite.getRealizer(0);
      inner.applyGeometry(composite.getGeometry());
      composite.setCurrentRealizer(inner);
      if (!(inner instanceof GroupNodeRealizer)) return realizer;
      final GroupNodeRealizer group = (GroupNodeRealizer) inner;
      group.setGroupClosed(false);
      return realizer;
    }
   
    if (realizer instanceof GroupNodeRealizer) {
      final GroupNodeRealizer group = (GroupNodeRealizer) realizer;
      group.setGroupClosed(false);
    }
   
    return realizer;
  }
}
