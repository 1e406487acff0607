/*
 * Checks inline label editing on a CanvasView shown in a real frame, and NodeTracker. Each test
 * starts with one node labelled "old", whose label the editor opens in a text field added to the
 * canvas; the frame is shown and disposed on the event thread around each test.
 */
package app.graph;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import javax.swing.*;

import org.junit.*;

import app.base.Node;

public class InlineEditorTest {
  JFrame frame = new JFrame();
  ViewGraph graph = new ViewGraph();
  CanvasView view = new CanvasView(graph);
  Node node = graph.createNode();
  NodeRealizer r = graph.getRealizer(node);
  InlineEditor editor = new InlineEditor(view);

  @Before
  public void show() throws Exception {
    r.setLabelText("old");
    SwingUtilities.invokeAndWait(() -> {
      frame.add(view);
      frame.setSize(200, 200);
      frame.setVisible(true);
    });
  }

  @After
  public void hide() throws Exception {
    SwingUtilities.invokeAndWait(frame::dispose);
  }

  @Test
  public void enterCommitsTheTextAndRemovingTheNodeEndsTheEdit() throws Exception {
    SwingUtilities.invokeAndWait(() -> editor.startEditing(r.getLabel()));
    // The editor's text field is the canvas's first child and starts with the label's current
    // text.
    JTextField field = (JTextField) view.getCanvas().getComponent(0);
    assertEquals("old", field.getText());
    // Polls up to 100 times at 20 ms, about 2 seconds, for the field to take focus before typing
    // into it.
    for (int i = 0; i < 100 && !field.isFocusOwner(); i++) {
      Thread.sleep(20);
    }
    SwingUtilities.invokeAndWait(() -> {
      field.setText("new");
      // A pressed Enter commits "new" to the label, ends editing and removes the field from the
      // canvas.
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 1, 0, KeyEvent.VK_ENTER, '\n'));
    });
    assertEquals("new", r.getLabel().getText());
    assertFalse(editor.isEditing());
    assertEquals(0, view.getCanvas().getComponentCount());

    editor.startEditing(r.getLabel());
    // Removing an unrelated node leaves the edit running; only removing the edited node ends it.
    graph.removeNode(graph.createNode());
    assertTrue(editor.isEditing());
    graph.removeNode(node);
    assertFalse(editor.isEditing());
  }

  @Test
  public void replacingTheGraphCancelsTheEditAndLeavesNoListenerOnTheOldGraph() throws Exception {
    SwingUtilities.invokeAndWait(() -> editor.startEditing(r.getLabel()));
    // Swapping the graph cancels rather than commits, so the label keeps "old" and the field is
    // gone.
    SwingUtilities.invokeAndWait(() -> view.setGraph(new ViewGraph()));
    assertFalse(editor.isEditing());
    assertEquals("old", r.getLabel().getText());
    assertEquals(0, view.getCanvas().getComponentCount());
    graph.removeNode(node); // a listener left on the old graph would fail on the ended edit
  }

  @Test
  public void trackerLetsGoOnlyWhenItsNodeIsRemoved() {
    // The tracker holds on to node through other removals and drops it once node itself is
    // removed.
    NodeTracker tracker = new NodeTracker();
    tracker.track(node);
    graph.removeNode(graph.createNode());
    assertSame(node, NodeTracker.getTrackedObject(tracker));
    graph.removeNode(node);
    assertNull(NodeTracker.getTrackedObject(tracker));
  }
}
