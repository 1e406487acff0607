/*
 * Recomputes the size of auto-sizing node views. The default updater runs first, then the node is
 * resized from its minimum size so it fits its label as its autoSizePolicy requires. Other node
 * views are left untouched, and hit testing goes to the view's outline.
 */
package app.graph;

import java.awt.font.FontRenderContext;

final class TextBoundsUpdater implements BoundsUpdater
{
    public void updateBounds(NodeView model, FontRenderContext frc)
    {
        boolean abort = NodeLabel.abort;
        if (model instanceof AutoSizeNodeView)
        {
            AutoSizeNodeView node = (AutoSizeNodeView) model;
            BoundsUpdaters.defaultUpdater.updateBounds(model, frc);
            node.dirty = false;

            // Starting from the minimum means the result never drops below it. With
            // NodeLabel.abort false each case stops at its own break: policy 1 widens to the
            // label, 2 heightens, 3 does both, 4 keeps the minimum. Example: minimum 30 by 20,
            // label 50 by 12, policy 3 gives 50 by 20.
            double newWidth = node.minWidth;
            double newHeight = node.minHeight;
            switch (node.autoSizePolicy)
            {
                case 4:
                {
                    if (!abort)
                    {
                        break;
                    }
                }
                case 2:
                {
                    NodeLabel label = node.getLabel();
                    // Without a label the node keeps its minimum in that dimension.
                    if (label == null)
                    {
                        break;
                    }

                    newHeight = Math.max(newHeight, label.getHeight());
                    if (!abort)
                    {
                        break;
                    }
                }
                case 3:
                {
                    NodeLabel label = node.getLabel();
                    if (label == null)
                    {
                        break;
                    }

                    newWidth = Math.max(newWidth, label.getWidth());
                    newHeight = Math.max(newHeight, label.getHeight());
                    if (!abort)
                    {
                        break;
                    }
                }
                case 1:
                {
                    NodeLabel label = node.getLabel();
                    if (label != null)
                    {
                        newWidth = Math.max(newWidth, label.getWidth());
                    }
                }
            }

            node.setSize(newWidth, newHeight);
        }
    }

    public boolean containsPoint(NodeView model, double x, double y)
    {
        return model.getOutline().contains(x, y, true);
    }
}
