/*
 * Plans the walk over the children of root (null for the top level) in a grouping model. run
 * executes the pending commands first, else advances the last step and drops it once done, until
 * nothing is left, and returns the path of the nodes in the order they were handled.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

import app.base.Node;
import app.graph.hierarchy.GroupingModel;

class StepPlanner extends NodeCursor {
  final GroupingModel hierarchy;
  final Node root;
  final List steps = new ArrayList();
  final List pending = new ArrayList();

  StepPlanner(GroupingModel hierarchy, Node root) {
    this.hierarchy = hierarchy;
    this.root = root;
  }

  void handleNode(Node node) {
    pending.add(new NodeUpdate(this, node));
  }

  List run() {
    steps.add(new NodeGroupingStep(this));
    while (!pending.isEmpty() || !steps.isEmpty()) {
      if (!pending.isEmpty()) {
        ((Command) pending.remove(0)).execute();
      } else if (((Step) steps.get(steps.size() - 1)).advance()) {
        steps.remove(steps.size() - 1);
      }
    }
    return path;
  }
}
