/*
 * Undoable edit that switches a node between two realizers in its RealizerGraph: undo installs
 * first, redo installs second. When reversible is set, the realizer about to be installed first
 * takes the state of the one it replaces, so changes made in between carry across.
 */
package app.graph;

import app.base.Node;

class SwapPointEdit extends AbstractEdit {
   NodeRealizer first;
   NodeRealizer second;
   private boolean reversible;

   SwapPointEdit(NodeRealizer first, NodeRealizer second, boolean reversible) {
      this.reversible = reversible;
      this.first = first;
      this.second = second;
   }

   public void undo() {
      Node node = this.second.getNode();
      RealizerGraph graph = (RealizerGraph)node.getGraph();
      if(this.reversible) {
         this.first.setState(this.second.getState());
      }

      graph.setRealizer(node, this.first);
   }

   public void redo() {
      Node node = this.first.getNode();
      RealizerGraph graph = (RealizerGraph)node.getGraph();
      if(this.reversible) {
         this.second.setState(this.first.getState());
      }

      graph.setRealizer(node, this.second);
   }
}
