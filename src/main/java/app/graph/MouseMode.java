/*
 * A mouse listener that a CanvasView installs on its canvas. Mouse moves are handed on in world
 * coordinates.
 */
package app.graph;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

import app.geom.Point;

public abstract class MouseMode extends MouseInputAdapter {
  CanvasView view;

  MouseMode() {
  }

  MouseMode(CanvasView view) {
    this.view = view;
  }

  public void mouseMoved(MouseEvent e) {
    Point p = view.toWorld(e.getX(), e.getY());
    mouseMoved(p.x, p.y);
  }

  public void mouseMoved(double x, double y) {
  }
}
