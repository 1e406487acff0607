/*
 * A callback that receives a whole Graph in a single call.
 */
package app.graph;

import app.base.Graph;

interface Visitor {
  void visit(Graph graph);
}
