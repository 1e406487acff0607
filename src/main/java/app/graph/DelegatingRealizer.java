/*
 * Wraps the GraphCopyFactory of an owner's manager and forwards every copy step to it. In
 * finishCopy the first graph is the source and the second is the copy, and node2realizer maps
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
 
  private DelegatingRealizer(final RealizerOwner owner, final GraphCopyFactory realizer) {
    super();
    this.owner = owner;
    this.delegate = realizer;
  }
 
  public Node copyNode(final Graph graph, final Node parent) {
    return delegate.copyNode(graph, parent);
  }
 
  public Edge copyEdge(final Graph graph, final Node source, final Node target, final Edge edge) {
    return delegate.copyEdge(graph, source, target, edge);
  }
 
  public Graph createGraph() {
    return delegate.createGraph();
  }
 
  public void copyGraphData(final Graph graph, final Graph hierarchy) {
    delegate.copyGraphData(graph, hierarchy);
  }
 
  public void finishCopy(final Graph graph, final Graph hierarchy, final Map node2realizer, final Map edge2realizer) {
   
    // The delegate runs first so that the copied nodes and edges already exist before the
    // hierarchy is rebuilt.
    delegate.finishCopy(graph, hierarchy, node2realizer, edge2realizer);
   
    final HierarchyManager gi = ((ViewGraph) graph).getHierarchy();
    final HierarchyManager hystorg = ((ViewGraph) hierarchy).getHierarchy();
    final ViewGraph ggg = (ViewGraph) hierarchy;
   
    // place each copied node below the copy of its original parent
    Map.Entry entry = null;
    Iterator it = node2realizer.entrySet().iterator();
    while (it.hasNext()) {
      entry = (Map.Entry) it.next();
      final Node n = (Node) entry.getKey();
      final Node nn = (Node) entry.getValue();
      final Node oldTarget = gi.getParent(n);
     
      // Roots of the source hierarchy, and nodes whose parent was not copied, keep the place the
      // delegate gave them.
      if (oldTarget == null) continue;
     
      final Node target = (Node) node2realizer.get(oldTarget);
      if (target == null) continue;
     
      // Example: if original parent P was copied as P', a plain P' becomes a group and a folder P'
      // is opened, and only then is P' given a new realizer. That happens only when the owner
      // returns a realizer that differs from the current one.
      boolean dirty = false;
      if (hystorg.isPlainNode(target)) {
        hystorg.makeGroupNode(target);
        dirty = true;
      } else if (hystorg.isFolderNode(target)) {
        hystorg.openFolder(target);
        dirty = true;
      }
     
      if (dirty) {
        final NodeRealizer r1 = resolveRealizer(oldTarget, target);
        if (r1 != null && r1 != ggg.getRealizer(target)) {
          ggg.setRealizer(target, r1);
        }
      }
     
      hystorg.setParent(nn, target);
    }

    // reconnect copied inter-edges to the nearest copied ancestors of their real end nodes
    it = edge2realizer.entrySet().iterator();
    while (it.hasNext()) {
      entry = (Map.Entry) it.next();
      final Edge mod = (Edge) entry.getKey();
      final Edge hys = (Edge) entry.getValue();
      // Only inter-edges are rerouted; other copied edges already join copied nodes.
      if (!gi.isInterEdge(mod)) continue;

      boolean pDirty = false;
      Node source = hys.source();
      // The walk starts at the real source itself and climbs through parents, and the first copied
      // node becomes the end. For example, if only group G around real source A was copied, the
      // edge is attached to G's copy. If nothing was copied, the current source stays.
      for (Node n = gi.getRealSource(mod); n != null; n = gi.getParent(n)) {
        final Node mapped = (Node) node2realizer.get(n);
        if (mapped != null) {
          if (source != mapped) {
            source = mapped;
            pDirty = true;
          }
          break;
        }
      }

      Node target = hys.target();
      for (Node n = gi.getRealTarget(mod); n != null; n = gi.getParent(n)) {
        final Node mapped = (Node) node2realizer.get(n);
        if (mapped != null) {
          if (target != mapped) {
            target = mapped;
            pDirty = true;
          }
          break;
        }
      }

      // changeEdge runs only when at least one end actually moved.
      if (pDirty) {
        hierarchy.changeEdge(hys, source, target);
      }
    }
  }

  private NodeRealizer resolveRealizer(final Node n, final Node target) {
    // Owner kind 1 selects the GraphRealizerOwner cast; any other kind uses the
    // ComponentRealizerOwner cast.
    return 1 == owner.getOwnerKind() ? ((GraphRealizerOwner) owner).createGroupRealizer(n, target) : ((ComponentRealizerOwner) owner).createGroupRealizer(n, target);
  }

  /**
   * Reads n2's realizer from n2's own graph. A composite is switched to its first inner realizer
   * after that realizer takes the composite's geometry, and the inner realizer is opened if it is
   * a group. The composite itself is still returned. A plain group realizer is opened, and any
   * other realizer is returned unchanged.
   */
  static NodeRealizer unwrapRealizer(Node n1, Node n2) {
    final NodeRealizer r1 = ((ViewGraph) n2.getGraph()).getRealizer(n2);
    if (r1 instanceof CompositeRealizer) {
     
      final CompositeRealizer cp = (CompositeRealizer) r1;
      final NodeRealizer r2 = cp.getRealizer(0);
      r2.applyGeometry(cp.getGeometry());
      cp.setCurrentRealizer(r2);
      if (!(r2 instanceof GroupNodeRealizer)) return r1;
      final GroupNodeRealizer pnr = (GroupNodeRealizer) r2;
      pnr.setGroupClosed(false);
      return r1;
    }
   
    if (r1 instanceof GroupNodeRealizer) {
      final GroupNodeRealizer pnr = (GroupNodeRealizer) r1;
      pnr.setGroupClosed(false);
    }
   
    return r1;
  }
}
