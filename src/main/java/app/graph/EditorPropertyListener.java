/*
 * Cancels the owner's inline edit on every property change it receives. When the change replaces a
 * ViewGraph and the editor holds a graph listener, that listener is first detached from the old
 * graph and cleared, so it is not left registered there.
 */
package app.graph;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class EditorPropertyListener implements PropertyChangeListener
{
    EditorPropertyListener(InlineEditor owner)
    {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        if ((InlineEditor.getGraphListener(owner) != null) && (evt.getOldValue() instanceof ViewGraph))
        {
            ((ViewGraph) evt.getOldValue()).detach(InlineEditor.getGraphListener(owner));
            InlineEditor.setGraphListener(owner, null);
        }

        owner.cancelEditing();
    }

    private final InlineEditor owner;
}
