/*
 * Realizer of a group node, which is shown open or closed.
 */
package Z.b.Z;

import app.graph.NodeRealizer;

public class GroupNodeRealizer extends NodeRealizer {
  private boolean groupClosed;

  public void setGroupClosed(boolean closed) {
    groupClosed = closed;
  }
}
