/*
 * Graph that keeps a realizer for each node and each edge; created elements get default ones.
 */
package app.graph;

import java.util.HashMap;
import java.util.Map;

import app.base.Edge;
import app.base.Node;

public class RealizerGraph extends GraphCore {
  /**
   * Holds node and edge realizers keyed by their element; the typed setters keep each key mapped
   * to the matching realizer type, so the casts in getRealizer hold. An element with no entry
   * gives null.
   */
  private final Map realizers = new HashMap();

  public Node createNode() {
    // The element must exist before a realizer can be tied to it; each one created here gets a
    // default realizer.
    Node node = super.createNode();
    setRealizer(node, new NodeRealizer());
    return node;
  }

  public Edge createEdge(Node source, Node target) {
    Edge edge = super.createEdge(source, target);
    setRealizer(edge, new EdgeRealizer());
    return edge;
  }

  public NodeRealizer getRealizer(Node node) {
    return (NodeRealizer) realizers.get(node);
  }

  public EdgeRealizer getRealizer(Edge edge) {
    return (EdgeRealizer) realizers.get(edge);
  }

  public void setRealizer(Node node, NodeRealizer realizer) {
    // Setting the back-reference lets NodeRealizer.getNode answer; a replaced realizer keeps its
    // old reference.
    realizer.node = node;
    realizers.put(node, realizer);
  }

  public void setRealizer(Edge edge, EdgeRealizer realizer) {
    realizer.edge = edge;
    realizers.put(edge, realizer);
  }
}
