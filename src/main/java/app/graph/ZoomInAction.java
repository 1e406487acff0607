/*
 * Swing action that doubles the zoom of its ZoomPanel each time it fires, for example from 1.5 to
 * 3.
 */
package app.graph;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ZoomInAction extends AbstractAction
{
    ZoomInAction(ZoomPanel owner, String text)
    {
        super(text);
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        owner.setZoom(owner.getZoom() * 2);
    }

    private final ZoomPanel owner;
}
