/*
 * A JPanel that never calls super.paintComponent, so the UI delegate paints nothing, not even the
 * background.
 */
package app.graph;

import java.awt.Graphics;

import javax.swing.JPanel;

class CanvasPanel extends JPanel {

  private final CanvasView view;

  CanvasPanel(CanvasView view) {
    super();
    this.view = view;
  }

  protected void paintComponent(final Graphics graphics) {
    // overridden to have an empty method

  }
}
