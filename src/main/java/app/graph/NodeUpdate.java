/*
 * A command that gives the node's index to cursor.current.set, moves the cursor onto the node, and
 * always reports success.
 */
package app.graph;

import app.base.Node;

final class NodeUpdate implements Command {
  private final Node node;
  private final NodeCursor cursor;

  NodeUpdate(NodeCursor cursor, Node node) {
    this.cursor = cursor;
    this.node = node;
  }

  public boolean execute() {
    cursor.current.set(node.index());
    cursor.moveTo(node);
    return true;
  }
}
