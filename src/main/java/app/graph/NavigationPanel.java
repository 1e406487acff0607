/*
 * Four arrow buttons that pan a CanvasView by a quarter of its size.
 */
package app.graph;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class NavigationPanel extends JPanel {
  private final CanvasView view;

  public NavigationPanel(CanvasView view) {
    super(new BorderLayout());
    this.view = view;
    // dx and dy give the sign of the step on each axis; the byte goes only to ArrowIcon.
    add(createButton((byte) 1, 0, -1), BorderLayout.NORTH);
    add(createButton((byte) 2, 0, 1), BorderLayout.SOUTH);
    add(createButton((byte) 8, -1, 0), BorderLayout.WEST);
    add(createButton((byte) 4, 1, 0), BorderLayout.EAST);
  }

  private JButton createButton(byte direction, final int dx, final int dy) {
    JButton button = new JButton(new ArrowIcon(this, direction));
    // The step is read at click time: a quarter of the view's width or height, divided by zoom to
    // turn it into world units. For example, width 800 at zoom 2 moves the centre 800 / 4 / 2 =
    // 100.
    button.addActionListener(e -> view.setCenter(
            view.getCenter().x + dx * view.getWidth() / 4.0 / view.getZoom(),
            view.getCenter().y + dy * view.getHeight() / 4.0 / view.getZoom()));
    return button;
  }
}
