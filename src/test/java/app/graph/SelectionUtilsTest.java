/*
 * Checks SelectionUtils on nodes, edges and bends of a grouped ViewGraph, and on a plain
 * SelectionGraph, which has no grouping model because GroupingModel.getModel only returns one for
 * a ViewGraph.
 */
package app.graph;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

import app.base.Edge;
import app.base.ItemList;
import app.base.Node;
import Z.b.Z.HierarchyManager;

public class SelectionUtilsTest {
  @Test
  public void selectingANodeTakesOnlyItsSelfLoopBends() {
    ViewGraph g = new ViewGraph();
    Node a = g.createNode(), b = g.createNode();
    Edge loop = g.createEdge(a, a), ab = g.createEdge(a, b);
    Bend lb = g.getRealizer(loop).appendBend(1, 1);
    Bend eb = g.getRealizer(ab).appendBend(2, 2);
    // Both collections are live views read after later selection changes: nodes holds the selected
    // nodes, all the selected nodes followed by the selected edges.
    Collection nodes = SelectionUtils.createNodeCollection(g);
    Collection all = SelectionUtils.createCompositeModel(g);

    // Selecting a with its edges makes the self-loop's bend selectable, but not the bend on a to
    // b, whose other end b stays unselected.
    SelectionUtils.selectNodeWithEdges(g, a);
    assertTrue(SelectionUtils.isSelectable(g, lb));
    assertFalse(SelectionUtils.isSelectable(g, eb));
    assertEquals(Arrays.asList(a), Arrays.asList(nodes.toArray()));
    SelectionUtils.setItemSelected(g, ab, true);
    assertEquals(Arrays.asList(a, ab), Arrays.asList(all.toArray()));
    assertFalse(SelectionUtils.noEdgesSelected(g));

    // Deselecting undoes both: the loop bend is no longer selectable and no node remains selected.
    SelectionUtils.deselectNodeWithEdges(g, a);
    assertFalse(SelectionUtils.isSelectable(g, lb));
    assertTrue(nodes.isEmpty());
  }

  @Test
  public void boundaryOfANodeInAnUnselectedGroupInASelectedGroup() {
    ViewGraph g = new ViewGraph();
    Node n = g.createNode(), m = g.createNode(), o = g.createNode();
    Node gr = g.createNode(), h = g.createNode();
    HierarchyManager hm = g.getHierarchy();
    // Group h holds gr and m, and group gr holds n; the edge n to m gets one selected and one
    // unselected bend, and the edge m to o another bend with o outside h.
    hm.makeGroupNode(gr);
    hm.makeGroupNode(h);
    hm.setParent(n, gr);
    hm.setParent(gr, h);
    hm.setParent(m, h);
    EdgeRealizer in = g.getRealizer(g.createEdge(n, m));
    Bend kept = in.appendBend(1, 1), rejected = in.appendBend(2, 2);
    g.getRealizer(g.createEdge(m, o)).appendBend(3, 3);
    SelectionUtils.setItemSelected(g, n, true);
    SelectionUtils.setItemSelected(g, h, true);
    SelectionUtils.setItemSelected(g, kept, true);
    ItemList members = new ItemList(), groups = new ItemList();
    BendList bends = new BendList();

    // With n, h and one bend selected, the boundary lists m, an unselected member of h, in
    // members, the unselected group gr inside h in groups, and only the unselected bend of n to m,
    // not the selected one nor the bend toward o.
    SelectionUtils.collectBoundary(g, members, groups, bends);
    assertEquals(Arrays.asList(m), members);
    assertEquals(Arrays.asList(gr), groups);
    assertEquals(Arrays.asList(rejected), bends);
  }

  @Test
  public void noGroupingModelAndForeignObjectsChangeNothing() {
    SelectionGraph g = new SelectionGraph();
    assertTrue(SelectionUtils.noNodesSelected(g));
    assertTrue(SelectionUtils.noEdgesSelected(g));
    // A foreign object is neither selected nor selectable.
    SelectionUtils.setItemSelected(g, "x", true);
    assertFalse(g.isSelected("x"));
    assertFalse(SelectionUtils.isSelectable(g, "x"));

    g.createNode();
    // processAllItems leaves the new node selected.
    SelectionUtils.processAllItems(g);
    assertFalse(SelectionUtils.noNodesSelected(g));
    ItemList members = new ItemList();
    // Without a grouping model nothing is collected, even with one list passed for both members
    // and groups.
    SelectionUtils.collectBoundary(g, members, members, new BendList());
    assertTrue(members.isEmpty());
  }
}
