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
   Node source;
   Node target;
   Graph graph;

   EdgeRouteEdit(Graph g, Edge edge) {
      this.graph = g;
      this.edge = edge;
      this.source = edge.source();
      this.target = edge.target();
   }

   public void undo() {
      Node sourceBackup = this.edge.source();
      Node targetBackup = this.edge.target();
      this.graph.changeEdge(this.edge, this.source, this.target);
      this.source = sourceBackup;
      this.target = targetBackup;
   }

   // swaps the stored end points back and forth, so redo is the same as undo
   public void redo() {
      this.undo();
   }
}
