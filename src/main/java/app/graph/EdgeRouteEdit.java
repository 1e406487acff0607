/*
 * Undoable change of an edge's end points. The constructor records the current source and target,
 * so it must run before the edge is reconnected; undo then restores that pair while keeping the
 * pair the edge had, ready for the next call.
 */
package app.graph;

import app.base.Edge;
import app.base.Graph;
import app.base.Node;

class EdgeRouteEdit extends AbstractEdit {
   Edge edge;
   Node routeBefore;
   Node routeAfter;
   Graph graph;

   EdgeRouteEdit(Graph g, Edge edge) {
      this.graph = g;
      this.edge = edge;
      this.routeBefore = edge.source();
      this.routeAfter = edge.target();
   }

   public void undo() {
      Node routeBeforeBackup = this.edge.source();
      Node routeAfterBackup = this.edge.target();
      this.graph.changeEdge(this.edge, this.routeBefore, this.routeAfter);
      this.routeBefore = routeBeforeBackup;
      this.routeAfter = routeAfterBackup;
   }

   // swaps the stored end points back and forth, so redo is the same as undo
   public void redo() {
      this.undo();
   }
}
