/*
 * One-shot listener that, when its popup menu starts to close, unregisters itself and detaches the
 * owner's mouse recorder from the owner's canvas. The two flags say which listener roles the
 * recorder was added under, so only those are removed; cancel and show events are ignored.
 */
package app.graph;

import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

class PopupMenuCleanupListener implements PopupMenuListener {
   private final JPopupMenu popup;
   private final boolean recordMotion;
   private final boolean recordMouse;
   private final PopupMode owner;

   PopupMenuCleanupListener(PopupMode owner, JPopupMenu popup, boolean recordMotion, boolean recordMouse) {
      this.owner = owner;
      this.popup = popup;
      this.recordMotion = recordMotion;
      this.recordMouse = recordMouse;
   }

   public void popupMenuCanceled(PopupMenuEvent e) {
   }

   public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      // Because it removes itself here, a later showing of the menu needs the listener added
      // again.
      this.popup.removePopupMenuListener(this);
      if(this.recordMotion) {
         PopupMode.getCanvas(this.owner).removeMouseMotionListener(PopupMode.getMouseRecorder(this.owner));
      }

      if(this.recordMouse) {
         PopupMode.getCanvas(this.owner).removeMouseListener(PopupMode.getMouseRecorder(this.owner));
      }

   }

   public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
   }
}
