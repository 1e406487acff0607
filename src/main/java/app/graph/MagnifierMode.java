/*
 * Shows a magnifier lens that follows the mouse over a CanvasView. Its MagnifierPainter renders
 * through an offscreen CanvasView and is one of the view's drawables.
 */
package app.graph;

import app.geom.Point;

public class MagnifierMode extends MouseMode {
  private final MagnifierPainter magnifier = new MagnifierPainter(this, new CanvasView(null));

  public MagnifierMode(CanvasView view) {
    super(view);
    view.addDrawable(magnifier);
  }

  public void mouseMoved(double x, double y) {
    magnifier.setCenter(new Point(x, y));
    view.repaint();
  }

  ViewGraph getGraph() {
    return view.getGraph();
  }

  static MagnifierPainter getMagnifier(MagnifierMode mode) {
    return mode.magnifier;
  }
}
