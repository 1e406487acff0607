/*
 * Graph listener that resets its NodeTracker when a Graph.NODE_REMOVED event arrives whose subject
 * equals the tracked object; every other event is ignored.
 */
package app.graph;

import app.base.Graph;
import app.base.GraphEvent;
import app.base.GraphListener;

class NodeRemovalListener implements GraphListener
{
    NodeRemovalListener(NodeTracker owner)
    {
        this.owner = owner;
    }

    public void onGraphEvent(GraphEvent evt)
    {
        if ((evt.getType() == Graph.NODE_REMOVED) && (evt.getSubject().equals(NodeTracker.getTrackedObject(owner))))
        {
            owner.reset();
        }
    }

    private final NodeTracker owner;
}
