/*
 * Something a CanvasView paints over its graph, in world coordinates.
 */
package app.graph;

import java.awt.Graphics2D;
import java.awt.Rectangle;

public interface Drawable {
  void paint(Graphics2D graphics);

  Rectangle getBounds();
}
