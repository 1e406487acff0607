/*
 * A directed edge of a Graph. It keeps its graph while removed, so it can be put back.
 */
package app.base;

public class Edge {
  private final Graph graph;
  Node source;
  Node target;

  Edge(Graph graph, Node source, Node target) {
    this.graph = graph;
    this.source = source;
    this.target = target;
  }

  public Node source() {
    return source;
  }

  public Node target() {
    return target;
  }

  public boolean isSelfLoop() {
    return source == target;
  }

  public Graph getGraph() {
    return graph;
  }

  /**
   * The next edge with the same source, or null.
   */
  public Edge nextOutEdge() {
    return graph.nextOutEdge(source, graph.edgeList.indexOf(this) + 1);
  }
}
