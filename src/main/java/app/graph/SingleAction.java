/*
 * An action on one edge.
 */
package app.graph;

class SingleAction extends GraphAction {
  final EdgeGeometry edge;

  SingleAction(EdgeGeometry edge) {
    this.edge = edge;
  }
}
