/*
 * Undoable edit that switches an edge between two realizers in its RealizerGraph: undo installs
 * first, redo installs second. With reversible set, the incoming realizer first copies the
 * outgoing one's state so edits made in between carry across.
 */
package app.graph;

import app.base.Edge;

class NodeMoveEdit extends AbstractEdit {
   EdgeRealizer first;
   EdgeRealizer second;
   private boolean reversible;

   NodeMoveEdit(EdgeRealizer first, EdgeRealizer second, boolean reversible) {
      this.reversible = reversible;
      this.first = first;
      this.second = second;
   }

   public void undo() {
      Edge edge = this.second.getEdge();
      RealizerGraph graph = (RealizerGraph)edge.getGraph();
      if(this.reversible) {
         this.first.setState(this.second.getState());
      }

      graph.setRealizer(edge, this.first);
   }

   public void redo() {
      Edge edge = this.first.getEdge();
      RealizerGraph graph = (RealizerGraph)edge.getGraph();
      if(this.reversible) {
         this.second.setState(this.first.getState());
      }

      graph.setRealizer(edge, this.second);
   }
}
