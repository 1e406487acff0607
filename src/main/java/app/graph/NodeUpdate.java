/*
 * A command that gives the node's index to outer.current.set, moves the cursor onto the node, and
 * always reports success.
 */
package app.graph;

import app.base.Node;

final class NodeUpdate implements Command {
  private final Node node;
  private final NodeCursor outer;

  NodeUpdate(NodeCursor x, Node source) {
    this.outer = x;
    this.node = source;
  }

  public boolean execute() {
    outer.current.set(node.index());
    outer.moveTo(node);
    return true;
  }
}
