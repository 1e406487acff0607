/*
 * Key listener attached while a drag mode runs. When a key event changes whether the mode's
 * modifier is held, it replays the latest drag or move with the new modifiers, so the mode
 * responds without mouse movement. On release it may fire the trigger key. Once the gesture has
 * ended, it detaches from the view and clears the mode's reference to it.
 */
package app.graph;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

class ModifierKeyHandler implements KeyListener {
  private final DragMode owner;

  ModifierKeyHandler(DragMode owner) {
    this.owner = owner;
  }

  private void handleModifierDrag(KeyEvent e) {
    // Replays only while the mode is active, the key event's modifier state differs from the
    // mode's recorded state, and both a move and a drag event exist.
    if (owner.isActive()
            && ((e.getModifiers() & owner.getModifierMask()) != 0)
            != DragMode.isModifierActive(owner)
            && owner.lastMoveEvent != null && owner.lastDragEvent != null)
    {
      // Example: a move at 100 and a drag at 150 make the drag newer. Unless an event at or after
      // 150 was already handled, the drag is replayed stamped 151, one past the event it copies.
      if (owner.lastMoveEvent.getWhen() < owner.lastDragEvent.getWhen()) {
        if ((owner.lastHandledEvent != null) &&
                (owner.lastHandledEvent.getWhen() >= owner.lastDragEvent.getWhen()))
        {
          return;
        }
        owner.mouseDragged(new MouseEvent(owner.lastDragEvent.getComponent(),
                owner.lastDragEvent.getID(),
                owner.lastDragEvent.getWhen() + 1,
                e.getModifiersEx(),
                owner.lastDragEvent.getX(),
                owner.lastDragEvent.getY(),
                0, false));
        if (!GraphCore.alternateFlow) {
          return;
        }
      }
      // Otherwise the last move is replayed, unless an event at least as new has already been
      // handled.
      if ((owner.lastHandledEvent == null) ||
              (owner.lastHandledEvent.getWhen() < owner.lastMoveEvent.getWhen()))
      {
        owner.mouseMoved(new MouseEvent(owner.lastMoveEvent.getComponent(),
                owner.lastMoveEvent.getID(), owner.lastMoveEvent.getWhen() + 1,
                e.getModifiersEx(), owner.lastMoveEvent.getX(),
                owner.lastMoveEvent.getY(), 0, false));
      }
    }
  }

  public void keyPressed(KeyEvent e) {
    handleModifierDrag(e);
  }

  public void keyReleased(KeyEvent e) {
    handleModifierDrag(e);
    if (!DragMode.isKeyConsumed(owner)) {
      // A trigger key code of 0 means no trigger key, so no release fires onTriggerKey.
      if (DragMode.isGestureActive(owner)
              && DragMode.getTriggerKeyCode(owner) != 0
              && e.getKeyCode() == DragMode.getTriggerKeyCode(owner))
      {
        owner.onTriggerKey();
      }
    }
    if (!DragMode.isGestureActive(owner)) {
      owner.view.removeKeyListener(this);
      DragMode.setKeyHandler(owner, null);
    }
  }

  public void keyTyped(KeyEvent e) { }
}
