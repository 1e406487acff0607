/*
 * Rectangle helpers in which a rectangle of negative width or height counts as empty.
 */
package app.geom;

import java.awt.geom.Rectangle2D;

public final class Geometry {
  private Geometry() { }

  /**
   * Puts the union of r1 and r2 into dest, which may be one of them; an empty one adds nothing.
   */
  public static void union(Rectangle2D r1, Rectangle2D r2, Rectangle2D dest) {
    if (r1.getWidth() < 0 || r1.getHeight() < 0) {
      dest.setRect(r2);
    } else if (r2.getWidth() >= 0 && r2.getHeight() >= 0) {
      Rectangle2D.union(r1, r2, dest);
    } else {
      dest.setRect(r1);
    }
  }
}
