/*
 * Checks UndoHistory against a ViewGraph and a counting Undoable stub. Edits are recorded before
 * each graph change and replayed in stack order. The tests also cover the redo tail, the size cap
 * and an empty history.
 */
package app.graph;

import static org.junit.Assert.*;

import org.junit.Test;

import app.base.Edge;
import app.base.Node;
import app.core.Undoable;

public class UndoHistoryTest {
  @Test
  public void undoesAndRedoesAReconnectAndARemoval() {
    ViewGraph g = new ViewGraph();
    Node a = g.createNode(), b = g.createNode(), c = g.createNode();
    Edge e = g.createEdge(a, b);
    UndoHistory h = new UndoHistory();
    // Each edit is added before the change it covers, so it captures the edge as it stood: first
    // a->b, then c->a while still in the graph.
    h.add(new EdgeRouteEdit(g, e));
    g.changeEdge(e, c, a);
    h.add(new EdgeReconnectEdit(g, e));
    g.removeEdge(e);

    // Undo runs newest first, so the removal is reversed and then the reconnect, leaving the edge
    // a->b and back in the edge list.
    h.undo();
    h.undo();
    assertSame(a, e.source());
    assertSame(b, e.target());
    assertSame(e, g.edges().edge());
    h.redo();
    h.redo();
    assertSame(c, e.source());
    assertSame(a, e.target());
    assertEquals(0, g.edgeCount());
  }

  @Test
  public void reversibleSwitchCarriesTheOutgoingState() {
    ViewGraph g = new ViewGraph();
    Node a = g.createNode();
    Edge e = g.createEdge(a, a);
    EdgeRealizer r1 = g.getRealizer(e), r2 = new EdgeRealizer();
    g.setRealizer(e, r2);
    r2.appendBend(1, 2);
    UndoHistory h = new UndoHistory();
    // With true, undoing brings back r1 carrying the one bend added to r2, and redo later carries
    // r1's two bends back into r2.
    h.add(new NodeMoveEdit(r1, r2, true));
    h.undo();
    assertSame(r1, g.getRealizer(e));
    assertEquals(1, r1.bendCount());
    r1.appendBend(3, 4);
    h.redo();
    assertSame(r2, g.getRealizer(e));
    assertEquals(2, r2.bendCount());

    NodeRealizer n1 = g.getRealizer(a), n2 = new NodeRealizer();
    g.setRealizer(a, n2);
    n2.setSize(50, 50);
    // With false nothing is carried over, so n1 keeps its width of 30 rather than taking n2's 50.
    h.add(new SwapPointEdit(n1, n2, false));
    h.undo();
    assertSame(n1, g.getRealizer(a));
    assertEquals(30, n1.getGeometry().width, 0);
  }

  static class Count implements Undoable {
    int undos, redos;
    public void undo() { undos++; }
    public void redo() { redos++; }
  }

  @Test
  public void addingAfterUndoDropsTheRedoTail() {
    UndoHistory h = new UndoHistory();
    Count x = new Count(), y = new Count(), z = new Count();
    h.add(x);
    h.add(y);
    h.undo();
    assertSame(x, h.peekCurrent());
    // Adding while y is in the redo tail discards y, so the two undos reach z and then x, and y is
    // never redone.
    h.add(z);
    assertFalse(h.canRedo());
    assertFalse(h.contains(y));
    assertSame(z, h.peekCurrent());
    h.undo();
    h.undo();
    assertEquals(1, x.undos);
    assertEquals(0, y.redos);
  }

  @Test
  public void pastTheLimitTheOldestEditGoes() {
    UndoHistory h = new UndoHistory();
    Count first = new Count(), second = new Count();
    h.add(first);
    h.add(second);
    // That makes 41 edits in all, and only the oldest is evicted; lowering the limit to 2 trims at
    // once and evicts second as well.
    for (int i = 0; i < 39; i++) h.add(new Count());
    assertFalse(h.contains(first));
    assertTrue(h.contains(second));
    h.setLimit(2);
    assertFalse(h.contains(second));
  }

  @Test
  public void undoAndRedoOnAnEmptyHistoryDoNothing() {
    UndoHistory h = new UndoHistory();
    h.undo();
    h.redo();
    assertFalse(h.canUndo());
    assertFalse(h.canRedo());
    assertNull(h.peekCurrent());
  }
}
