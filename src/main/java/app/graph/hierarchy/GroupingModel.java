/*
 * The grouping of a graph's nodes: which nodes are groups and which group holds each node. A
 * node without parent lies at the top level, which the null node stands for.
 */
package app.graph.hierarchy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.base.Graph;
import app.base.Node;
import app.base.NodeCursor;
import app.graph.SelectionGraph;
import app.graph.ViewGraph;

public class GroupingModel {
  protected final Graph graph;
  protected final Set groups = new HashSet();
  protected final Map parents = new HashMap();

  protected GroupingModel(Graph graph) {
    this.graph = graph;
  }

  /**
   * The hierarchy of a ViewGraph, else null.
   */
  public static GroupingModel getModel(SelectionGraph graph) {
    return graph instanceof ViewGraph ? ((ViewGraph) graph).getHierarchy() : null;
  }

  public boolean isGroupNode(Node node) {
    return node != null && groups.contains(node);
  }

  public Node getParent(Node node) {
    return (Node) parents.get(node);
  }

  /**
   * The children of parent (null for the top level) in node order.
   */
  public Collection getChildren(Node parent) {
    List children = new ArrayList();
    for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
      if (getParent(nc.node()) == parent) {
        children.add(nc.node());
      }
    }
    return children;
  }

  public NodeCursor children(Node parent) {
    return new NodeCursor(new ArrayList(getChildren(parent)));
  }

  public Iterator iterator(Collection nodes) {
    return nodes.iterator();
  }

  /**
   * True when ancestor holds node, directly or deeper down; null holds every node.
   */
  public boolean isAncestor(Node ancestor, Node node) {
    for (Node p = getParent(node); p != null; p = getParent(p)) {
      if (p == ancestor) {
        return true;
      }
    }
    return ancestor == null;
  }
}
