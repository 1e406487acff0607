/*
 * Thin wrapper over an UndoBuffer whose size limit starts at 40 until setLimit changes it. undo
 * and redo pop an edit from the buffer and run it, doing nothing when the buffer yields null.
 */
package app.graph;

import app.core.UndoBuffer;
import app.core.Undoable;

class UndoHistory {
   UndoBuffer history = new UndoBuffer();

   public UndoHistory() {
      this.history.setMaxSize(40);
   }

   public void setLimit(int limit) {
      this.history.setMaxSize(limit);
   }

   public int getLimit() {
      return this.history.getMaxSize();
   }

   public void add(Undoable edit) {
      this.history.push(edit);
   }

   public boolean canUndo() {
      return this.history.canUndo();
   }

   public boolean canRedo() {
      return this.history.canRedo();
   }

   public void undo() {
      Undoable edit = this.history.popUndo();
      if(edit != null) {
         edit.undo();
      }

   }

   public void redo() {
      Undoable edit = this.history.popRedo();
      if(edit != null) {
         edit.redo();
      }

   }

   public Object peekCurrent() {
      return this.history.peek();
   }

   public boolean contains(Object id) {
      return this.history.contains(id);
   }
}
