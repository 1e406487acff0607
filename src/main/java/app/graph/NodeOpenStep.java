/*
 * Opens a node for the planner; there is nothing to wait for, so it is done at once.
 */
package app.graph;

import app.base.Node;

final class NodeOpenStep implements Step {
  private final StepPlanner owner;
  private final Node node;

  NodeOpenStep(StepPlanner owner, Node node) {
    this.owner = owner;
    this.node = node;
  }

  public boolean advance() {
    return true;
  }
}
