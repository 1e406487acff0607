/*
 * Collects the edges inside a group: for each member in turn a PendingEdgeCheck queues the
 * member's edges whose target lies directly in the group or in a member already visited, and the
 * queue is drained between its steps. Each edge is collected once.
 */
package app.graph;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import app.base.Edge;
import app.base.Node;
import app.base.NodeCursor;
import app.graph.hierarchy.GroupingModel;

class GroupEdgeCollector {
  final GroupingModel hierarchy;
  private final Node rootNode;
  final BitSet visited = new BitSet();
  final List queue = new ArrayList();
  private final List edges = new ArrayList();

  GroupEdgeCollector(GroupingModel hierarchy, Node rootNode) {
    this.hierarchy = hierarchy;
    this.rootNode = rootNode;
  }

  static Node getRootNode(GroupEdgeCollector collector) {
    return collector.rootNode;
  }

  void addEdge(Edge edge) {
    queue.add(edge);
  }

  List collect() {
    for (NodeCursor nc = hierarchy.children(rootNode); nc.ok(); nc.next()) {
      PendingTask check = new PendingEdgeCheck(this, nc.node(), nc.node());
      boolean done;
      do {
        done = check.hasMorePending();
        for (Object edge : queue) {
          if (!edges.contains(edge)) {
            edges.add(edge);
          }
        }
        queue.clear();
      } while (!done);
      visited.set(nc.node().index());
    }
    return edges;
  }
}
