/*
 * Detects hovering: every mouse move stores the position and restarts a one-shot Swing timer set
 * to the owner's hover delay. The timer's listener therefore runs only after the pointer has
 * rested that long. The static accessors give that listener read and write access to the point and
 * the owner.
 */
package app.graph;

import app.geom.Point;
import javax.swing.Timer;

class HoverTracker extends MouseMode {
  private final Timer hoverTimer;
  private final HoverView owner;
  private Point lastPoint;

  HoverTracker(HoverView owner) {
    this.owner = owner;
    this.hoverTimer = new Timer(this.owner.getHoverDelay(), new HoverTimerListener(this));
    this.hoverTimer.setRepeats(false);
  }

  public void mouseMoved(double x, double y) {
    super.mouseMoved(x, y);
    lastPoint = new Point(x, y);
    this.hoverTimer.restart();
  }

  static Point getLastPoint(HoverTracker tracker) {
    return tracker.lastPoint;
  }

  static HoverView getOwner(HoverTracker tracker) {
    return tracker.owner;
  }

  static Point setLastPoint(HoverTracker tracker, Point point) {
    tracker.lastPoint = point;
    return point;
  }
}
