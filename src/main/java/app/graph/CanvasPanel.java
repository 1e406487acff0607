/*
 * A JPanel that never calls super.paintComponent, so the UI delegate paints nothing, not even the
 * background.
 */
package app.graph;

import java.awt.Graphics;

import javax.swing.JPanel;

class CanvasPanel extends JPanel {

  private final CanvasView outer;

  CanvasPanel(CanvasView x) {
    super();
    this.outer = x;
  }

  protected void paintComponent(final Graphics graphics) {
    // overridden to have an empty method

  }
}
