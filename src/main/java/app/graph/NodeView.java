/*
 * The box of a node in world coordinates. Its BoundsUpdater sizes it while dirty is set and
 * answers hit tests.
 */
package app.graph;

import app.geom.Bounds;

public class NodeView {
  double x;
  double y;
  double width = 30;
  double height = 30;
  boolean dirty = true;
  BoundsUpdater updater = BoundsUpdaters.defaultUpdater;

  public Bounds getOutline() {
    return new Bounds(x, y, width, height);
  }

  public void setSize(double width, double height) {
    this.width = width;
    this.height = height;
  }
}
