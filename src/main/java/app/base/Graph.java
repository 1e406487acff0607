/*
 * A directed graph of nodes and edges kept in creation order. Node indices stay 0..n-1 after a
 * removal. Listeners hear of each removed node through a GraphEvent of type NODE_REMOVED.
 */
package app.base;

import java.util.ArrayList;
import java.util.List;

public class Graph {
  public static final int NODE_REMOVED = 3;

  protected final List nodeList = new ArrayList();
  protected final List edgeList = new ArrayList();
  private final List listeners = new ArrayList();

  public Node createNode() {
    Node node = new Node(this, nodeList.size());
    nodeList.add(node);
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = new Edge(this, source, target);
    edgeList.add(edge);
    return edge;
  }

  /**
   * Removes the node's edges first, then the node, and renumbers the nodes after it.
   */
  public void removeNode(Node node) {
    for (EdgeCursor ec = node.edges(); ec.ok(); ec.next()) {
      removeEdge(ec.edge());
    }
    nodeList.remove(node);
    for (int i = node.index; i < nodeList.size(); i++) {
      ((Node) nodeList.get(i)).index = i;
    }
    GraphEvent event = new GraphEvent(NODE_REMOVED, node);
    for (Object listener : new ArrayList(listeners)) {
      ((GraphListener) listener).onGraphEvent(event);
    }
  }

  public void removeEdge(Edge edge) {
    edgeList.remove(edge);
  }

  public void reInsertEdge(Edge edge) {
    if (!edgeList.contains(edge)) {
      edgeList.add(edge);
    }
  }

  public void changeEdge(Edge edge, Node source, Node target) {
    edge.source = source;
    edge.target = target;
  }

  public NodeCursor nodes() {
    return new NodeCursor(nodeList);
  }

  public EdgeCursor edges() {
    return new EdgeCursor(edgeList);
  }

  public int nodeCount() {
    return nodeList.size();
  }

  public int edgeCount() {
    return edgeList.size();
  }

  public void attach(GraphListener listener) {
    listeners.add(listener);
  }

  public void detach(GraphListener listener) {
    listeners.remove(listener);
  }

  /**
   * The first edge from index start on in creation order whose source is source.
   */
  Edge nextOutEdge(Node source, int start) {
    for (int i = start; i < edgeList.size(); i++) {
      Edge edge = (Edge) edgeList.get(i);
      if (edge.source == source) {
        return edge;
      }
    }
    return null;
  }
}
