/*
 * A rectangle in world coordinates whose contains test can take in its border.
 */
package app.geom;

import java.awt.geom.Rectangle2D;

public class Bounds extends Rectangle2D.Double {
  public Bounds(double x, double y, double width, double height) {
    super(x, y, width, height);
  }

  public boolean contains(double x, double y, boolean border) {
    if (!border) {
      return contains(x, y);
    }
    return x >= getX() && y >= getY() && x <= getMaxX() && y <= getMaxY();
  }
}
