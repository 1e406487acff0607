/*
 * Checks that copying chosen nodes of a grouped ViewGraph yields a transferable graph that keeps
 * the hierarchy among the copied nodes. The fixture builds group grp holding a and b, a closed
 * group f holding x, and edges a to b, o to a and x to o. Each test copies a node list through
 * GraphRealizerOwner or ComponentRealizerOwner, pulls the copied ViewGraph out with data, and
 * reads its nodes by position with at, which follows the copy's node order.
 */
package app.graph;

import static org.junit.Assert.*;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import Z.b.Z.GroupNodeRealizer;
import Z.b.Z.HierarchyManager;
import app.base.Edge;
import app.base.Graph;
import app.base.Node;
import app.base.NodeCursor;

public class GraphCopyTest {
  ViewGraph g = new ViewGraph();
  HierarchyManager h = g.getHierarchy();
  Node grp = g.createNode(), a = g.createNode(), b = g.createNode(), o = g.createNode();
  Node f = g.createNode(), x = g.createNode();

  /**
   * Runs before each test on fields JUnit creates anew for every test, so changes such as
   * reparenting b do not carry over.
   */
  @Before
  public void group() {
    h.makeGroupNode(grp);
    h.setParent(a, grp);
    h.setParent(b, grp);
    g.createEdge(a, b);
    g.createEdge(o, a);
    h.makeGroupNode(f);
    h.setParent(x, f);
    g.createEdge(x, o);
    // Closing f makes it a folder; the copy test further down expects such a folder to come out
    // open.
    h.closeGroup(f);
  }

  static ViewGraph data(Transferable t) throws Exception {
    return (ViewGraph) ((GraphClipboardData) t.getTransferData(GraphFlavors.getFlavor())).getGraph();
  }

  /**
   * Advances a fresh cursor i times, so at(c, 0) is the first node of the copy.
   */
  static Node at(Graph c, int i) {
    NodeCursor nc = c.nodes();
    while (i-- > 0) nc.next();
    return nc.node();
  }

  @Test
  public void copiesAGroupWithItsMembersAndTheEdgeBetweenThem() throws Exception {
    g.getRealizer(a).applyGeometry(new Rectangle2D.Double(5, 6, 70, 80));
    ViewGraph c = data(new GraphRealizerOwner(h).copy(Arrays.asList(grp, a, b)));
    HierarchyManager ch = c.getHierarchy();
    assertEquals(3, c.nodeCount());
    assertTrue(ch.isGroupNode(at(c, 0)));
    assertEquals(Arrays.asList(at(c, 1), at(c, 2)), ch.getChildren(at(c, 0)));
    assertEquals(new Rectangle2D.Double(5, 6, 70, 80), c.getRealizer(at(c, 1)).getGeometry());
    // Only the a to b edge is copied; o of the edge o to a was left out, so that edge is dropped.
    assertEquals(1, c.edgeCount());
    Edge e = c.edges().edge();
    assertSame(at(c, 1), e.source());
    assertSame(at(c, 2), e.target());
  }

  @Test
  public void aMemberCopiedWithoutItsGroupStaysAtTheTop() throws Exception {
    ViewGraph c = data(new GraphRealizerOwner(h).copy(Arrays.asList(a)));
    // a copied without grp keeps no parent, so it sits at the top level.
    assertNull(c.getHierarchy().getParent(at(c, 0)));
  }

  @Test
  public void aPlainParentBecomesAGroupWithTheOwnersRealizer() throws Exception {
    // o is a plain node, not a group, until b is put under it.
    h.setParent(b, o);
    g.getRealizer(o).applyGeometry(new Rectangle2D.Double(1, 2, 3, 4));
    ViewGraph c = data(new GraphRealizerOwner(h).copy(Arrays.asList(o, b)));
    assertTrue(c.getHierarchy().isGroupNode(at(c, 0)));
    assertSame(at(c, 0), c.getHierarchy().getParent(at(c, 1)));
    // GraphRealizerOwner makes o's copy a group but keeps a realizer that is not a
    // GroupNodeRealizer.
    assertFalse(c.getRealizer(at(c, 0)) instanceof GroupNodeRealizer);
    // ComponentRealizerOwner instead gives o's copy a GroupNodeRealizer that carries o's geometry
    // (1, 2, 3, 4).
    c = data(new ComponentRealizerOwner(h).copy(Arrays.asList(o, b)));
    NodeRealizer r = c.getRealizer(at(c, 0));
    assertTrue(r instanceof GroupNodeRealizer);
    assertEquals(new Rectangle2D.Double(1, 2, 3, 4), r.getGeometry());
    assertSame(at(c, 0), c.getHierarchy().getParent(at(c, 1)));
  }

  @Test
  public void aCopiedFolderIsOpenedAndAnInterEdgeGoesToTheCopiedAncestor() throws Exception {
    Node inner = g.createNode();
    h.setParent(inner, f);
    // x now sits two levels down, under inner under f, and x itself is left out of the copy.
    h.setParent(x, inner);
    ViewGraph c = data(new ComponentRealizerOwner(h).copy(Arrays.asList(f, inner, o)));
    HierarchyManager ch = c.getHierarchy();
    assertTrue(ch.isGroupNode(at(c, 0)));
    assertTrue(c.getRealizer(at(c, 0)) instanceof GroupNodeRealizer);
    assertFalse(ch.isFolderNode(at(c, 0)));
    assertSame(at(c, 0), ch.getParent(at(c, 1)));
    // The x to o edge survives with inner, x's nearest copied ancestor, as its source; o to a is
    // dropped because a is not copied.
    assertEquals(1, c.edgeCount());
    assertSame(at(c, 1), c.edges().edge().source());
    assertSame(at(c, 2), c.edges().edge().target());
  }

  @Test(expected = UnsupportedFlavorException.class)
  public void theTransferableRefusesAnotherFlavor() throws Exception {
    Transferable t = new GraphRealizerOwner(h).copy(Arrays.asList(a));
    // Only the graph flavor is offered; asking for text throws UnsupportedFlavorException, which
    // the test annotation expects.
    assertFalse(t.isDataFlavorSupported(DataFlavor.stringFlavor));
    t.getTransferData(DataFlavor.stringFlavor);
  }
}
