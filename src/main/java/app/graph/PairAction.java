/*
 * An action from one edge to another.
 */
package app.graph;

class PairAction extends GraphAction {
  final EdgeGeometry from;
  final EdgeGeometry to;

  PairAction(EdgeGeometry from, EdgeGeometry to) {
    this.from = from;
    this.to = to;
  }
}
