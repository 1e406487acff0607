/*
 * Plans the content of a node; there is nothing to wait for, so it is done at once.
 */
package app.graph;

import app.base.Node;

final class NodeContentStep implements Step {
  private final StepPlanner owner;
  private final Node node;

  NodeContentStep(StepPlanner owner, Node node) {
    this.owner = owner;
    this.node = node;
  }

  public boolean advance() {
    return true;
  }
}
