/*
 * Checks MagnifierMode, whose lens shows the graph and added drawables enlarged around the
 * pointer, both with and without double buffering, and checks the lens bounds under zoom.
 */
package app.graph;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

import app.geom.Bounds;

public class MagnifierTest {
  static void lensShowsTheGraphAndDrawablesTwiceAsLarge(boolean unbuffered) {
    ViewGraph graph = new ViewGraph();
    graph.getRealizer(graph.createNode()).applyGeometry(new Bounds(-20, -20, 40, 40));
    CanvasView view = new CanvasView(graph);
    view.setSize(400, 300);
    // A null value removes the client property, so only the unbuffered run sets it.
    view.putClientProperty("MagnifierViewMode.noDoubleBuffering", unbuffered ? true : null);
    MagnifierMode mode = new MagnifierMode(view);
    view.addMouseMode(mode);
    // The dot is painted through the view's drawables and reports no bounds.
    Drawable dot = new Drawable() {
      public void paint(Graphics2D g) {
        g.fillRect(40, 10, 4, 4);
      }

      public Rectangle getBounds() {
        return null;
      }
    };
    view.addDrawable(dot);
    // A mouse move to (210, 160) on the canvas places the lens there.
    view.getCanvas().dispatchEvent(new MouseEvent(view.getCanvas(), MouseEvent.MOUSE_MOVED, 0, 0, 210, 160, 0, false));
    CanvasViewTest.render(view);
    // Pixels are read from the second of two renders.
    BufferedImage img = CanvasViewTest.render(view);
    // Orange at (155, 105) and (225, 175) with white just beyond, at (145, 95) and (235, 185),
    // shows the 40 unit node drawn about 80 pixels wide, twice its 40 pixels at zoom 1.
    assertEquals(Color.ORANGE.getRGB(), img.getRGB(155, 105));
    assertEquals(Color.ORANGE.getRGB(), img.getRGB(225, 175));
    assertEquals(Color.WHITE.getRGB(), img.getRGB(235, 185));
    assertEquals(Color.WHITE.getRGB(), img.getRGB(145, 95));
    // This pixel comes from the enlarged dot, so once the dot is removed the same spot renders
    // white.
    assertEquals(Color.BLACK.getRGB(), img.getRGB(274, 164));
    assertEquals(true, CanvasViewTest.dark(img, 309, 160));
    view.removeDrawable(dot);
    CanvasViewTest.render(view);
    assertEquals(Color.WHITE.getRGB(), CanvasViewTest.render(view).getRGB(274, 164));
  }

  @Test
  public void lensShowsTheGraphAndDrawablesTwiceAsLarge() {
    lensShowsTheGraphAndDrawablesTwiceAsLarge(false);
  }

  @Test
  public void unbufferedPathDrawsTheSameLens() {
    lensShowsTheGraphAndDrawablesTwiceAsLarge(true);
  }

  @Test
  public void lensBoundsTakeTheRadiusInScreenPixels() {
    CanvasView view = new CanvasView(new ViewGraph());
    view.setZoom(2);
    // At zoom 2 the bounds are still 100 by 100 around the origin, so the radius of 50 stays in
    // screen pixels and is not scaled by the zoom.
    assertEquals(new Rectangle(-50, -50, 100, 100), MagnifierMode.getMagnifier(new MagnifierMode(view)).getBounds());
  }
}
