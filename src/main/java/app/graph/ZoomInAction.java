/*
 * Swing action that doubles the zoom of its CanvasView each time it fires, for example from 1.5 to
 * 3.
 */
package app.graph;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomInAction extends AbstractAction
{
    ZoomInAction(CanvasView owner, String text)
    {
        super(text);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.setZoom(owner.getZoom() * 2);
    }

    private final CanvasView owner;
}
