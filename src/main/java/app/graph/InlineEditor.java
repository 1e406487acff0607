/*
 * Edits a node label in place: a text field over the label on the view's canvas. Enter commits
 * the text, cancelEditing closes it unchanged. A property change of the view, or the removal of
 * the label's node, ends the edit.
 */
package app.graph;

import java.awt.Rectangle;

import javax.swing.JTextField;

import app.base.Graph;
import app.base.GraphListener;
import app.geom.Bounds;

public class InlineEditor {
  private final CanvasView view;
  private final JTextField field = new JTextField();
  private NodeLabel label;
  private GraphListener graphListener;

  public InlineEditor(CanvasView view) {
    this.view = view;
    field.addActionListener(e -> {
      label.setText(field.getText());
      cancelEditing();
    });
    view.addPropertyChangeListener(new EditorPropertyListener(this));
  }

  public void startEditing(NodeLabel label) {
    cancelEditing();
    this.label = label;
    Bounds box = label.getBox();
    java.awt.Point corner = view.toView(box.getX(), box.getY());
    field.setText(label.getText());
    field.setBounds(new Rectangle(corner.x, corner.y,
            Math.max(60, (int) (box.getWidth() * view.getZoom())), field.getPreferredSize().height));
    view.getCanvas().add(field);
    field.requestFocusInWindow();
    graphListener = evt -> {
      if (evt.getType() == Graph.NODE_REMOVED && evt.getSubject() == this.label.getRealizer().getNode()) {
        cancelEditing();
      }
    };
    view.getGraph().attach(graphListener);
  }

  public void cancelEditing() {
    if (label == null) {
      return;
    }
    label = null;
    view.getCanvas().remove(field);
    view.repaint();
    if (graphListener != null) {
      view.getGraph().detach(graphListener);
      graphListener = null;
    }
  }

  public boolean isEditing() {
    return label != null;
  }

  static GraphListener getGraphListener(InlineEditor editor) {
    return editor.graphListener;
  }

  static void setGraphListener(InlineEditor editor, GraphListener listener) {
    editor.graphListener = listener;
  }
}
