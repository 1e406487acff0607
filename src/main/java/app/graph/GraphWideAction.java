/*
 * An action on a whole graph.
 */
package app.graph;

class GraphWideAction extends GraphAction {
  final GraphCore graph;

  GraphWideAction(GraphCore graph) {
    this.graph = graph;
  }
}
