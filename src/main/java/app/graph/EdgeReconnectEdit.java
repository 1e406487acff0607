/*
 * Undoable removal of an edge: undo puts the edge back into the graph with reInsertEdge, redo
 * removes it again.
 */
package app.graph;

import app.base.Edge;
import app.base.Graph;

class EdgeReconnectEdit extends AbstractEdit {
   Edge edge;
   Graph graph;

   EdgeReconnectEdit(Graph g, Edge edge) {
      this.edge = edge;
      this.graph = g;
   }

   public void undo() {
      this.graph.reInsertEdge(this.edge);
   }

   public void redo() {
      this.graph.removeEdge(this.edge);
   }
}
