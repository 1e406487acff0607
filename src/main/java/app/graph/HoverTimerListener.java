/*
 * Runs when the hover timer fires: hands the tracker's last point to the owner once and clears it.
 */
package app.graph;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.geom.Point;

class HoverTimerListener implements ActionListener {
  private final HoverTracker tracker;

  HoverTimerListener(HoverTracker tracker) {
    this.tracker = tracker;
  }

  public void actionPerformed(ActionEvent e) {
    Point p = HoverTracker.getLastPoint(tracker);
    if (p != null) {
      HoverTracker.getOwner(tracker).hover(p);
      HoverTracker.setLastPoint(tracker, null);
    }
  }
}
