/*
 * Follows one node, and lets it go when the node is removed from its graph.
 */
package app.graph;

import app.base.Node;

public class NodeTracker {
  private final NodeRemovalListener listener = new NodeRemovalListener(this);
  private Node tracked;

  public void track(Node node) {
    reset();
    tracked = node;
    node.getGraph().attach(listener);
  }

  public void reset() {
    if (tracked != null) {
      tracked.getGraph().detach(listener);
    }
    tracked = null;
  }

  static Object getTrackedObject(NodeTracker tracker) {
    return tracker.tracked;
  }
}
