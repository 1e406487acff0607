/*
 * Where a planner stands: the nodes it has taken, by index, and the path of nodes it moved to.
 */
package app.graph;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import app.base.Node;

class NodeCursor {
  final BitSet current = new BitSet();
  final List path = new ArrayList();

  void moveTo(Node node) {
    path.add(node);
  }
}
