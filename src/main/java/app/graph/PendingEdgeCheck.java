/*
 * Adds one node's qualifying edges to a GroupEdgeCollector in steps. The edge cursor is made once
 * and kept between calls, so each call resumes where the last one stopped.
 */
package app.graph;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.Node;

final class PendingEdgeCheck implements PendingTask {
  private final Node startNode;
  private final EdgeCursor pendingEdges;
  private final GroupEdgeCollector owner;

  PendingEdgeCheck(GroupEdgeCollector owner,
                   Node startNode,
                   Node node) {
    this.owner = owner;
    this.startNode = startNode;
    this.pendingEdges = node.edges();
  }

  // Pauses while the owner's queue is non-empty; returns true once every edge has been visited.
  public boolean hasMorePending() {
    while (pendingEdges.ok()) {
      // Yields as soon as the collector's queue has entries, leaving the cursor on the unprocessed
      // edge for the next call.
      if (!this.owner.queue.isEmpty()) {
        break;
      }
      Edge pendingEdge = pendingEdges.edge();
      Node endNode =
              this.owner.hierarchy.getParent(pendingEdge.target());
      // Adds the edge when it is not a self-loop, its target's parent is the collector's root node
      // or already visited (a top-level target, whose parent is null, is neither unless the root is
      // null), and that parent is not startNode.
      if (!pendingEdge.isSelfLoop()
              && (endNode == GroupEdgeCollector.getRootNode(this.owner)
              || endNode != null && this.owner.visited.get(endNode.index()))
              && endNode != startNode)
      {
        this.owner.addEdge(pendingEdge);
      }
      pendingEdges.next();
    }
    return !pendingEdges.ok();
  }
}
