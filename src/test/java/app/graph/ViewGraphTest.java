/*
 * Checks that removing a node from a ViewGraph also removes its incident edge, renumbers the
 * remaining nodes and notifies attached listeners.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.GraphEvent;
import app.base.Node;

public class ViewGraphTest {
  @Test
  public void removingANodeTakesItsEdgesAndTellsTheListeners() {
    ViewGraph graph = new ViewGraph();
    Node a = graph.createNode();
    Node b = graph.createNode();
    Node c = graph.createNode();
    graph.createEdge(a, b);
    Edge bc = graph.createEdge(b, c);
    final List events = new ArrayList();
    graph.attach(events::add);

    graph.removeNode(a);

    assertEquals(2, graph.nodeCount());
    // Indices are compacted, so b and c move down from 1 and 2 to 0 and 1.
    assertEquals(0, b.index());
    assertEquals(1, c.index());
    EdgeCursor ec = graph.edges();
    assertSame(bc, ec.edge());
    ec.next();
    assertEquals(false, ec.ok());
    // Only one event fires, with the removed node as its subject, and none for the dropped edge.
    assertEquals(1, events.size());
    assertEquals(3, ((GraphEvent) events.get(0)).getType());
    assertSame(a, ((GraphEvent) events.get(0)).getSubject());
  }
}
