/*
 * Swing icon that paints a 16 by 16 arrow button: a white square holding a filled black
 * antialiased triangle whose pointing side is picked by direction.
 */
package app.graph;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;

import javax.swing.Icon;

class ArrowIcon implements Icon
{
    ArrowIcon(NavigationPanel owner, byte direction)
    {
        this.owner = owner;
        this.direction = direction;
    }

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
        boolean abort = NodeLabel.abort;
        // Drawing on a copy keeps the color and antialiasing hint off the caller's Graphics; the
        // copy is disposed at the end.
        Graphics gfx = g.create();
        gfx.setColor(Color.white);
        // The white fill covers the 14 by 14 interior, leaving a one pixel margin inside the 16
        // pixel icon.
        gfx.fillRect(x + 1, y + 1, 14, 14);
        gfx.setColor(Color.black);
        ((Graphics2D) gfx).setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        Polygon shape = new Polygon();

        // Direction 4 puts the apex at (14, 8) and points right, 2 at (8, 14) and points down, 8
        // at (2, 8) and points left; any other value points up with its apex at (8, 2). Each case
        // ends at its break while NodeLabel.abort is false.
        switch (direction)
        {
            default:
            {
                shape.addPoint(x + 4, y + 12);
                shape.addPoint(x + 12, y + 12);
                shape.addPoint(x + 8, y + 2);
                if (!abort)
                {
                    break;
                }
            }
            case 4:
            {
                shape.addPoint(x + 4, y + 4);
                shape.addPoint(x + 4, y + 12);
                shape.addPoint(x + 14, y + 8);
                if (!abort)
                {
                    break;
                }
            }
            case 2:
            {
                shape.addPoint(x + 4, y + 4);
                shape.addPoint(x + 12, y + 4);
                shape.addPoint(x + 8, y + 14);
                if (!abort)
                {
                    break;
                }
            }
            case 8:
            {
                shape.addPoint(x + 12, y + 4);
                shape.addPoint(x + 12, y + 12);
                shape.addPoint(x + 2, y + 8);
            }
        }

        gfx.fillPolygon(shape);
        gfx.dispose();
    }

    /**
     * Width and height are fixed at 16 to match the drawn area.
     */
    public int getIconWidth()
    {
        return 16;
    }

    public int getIconHeight()
    {
        return 16;
    }

    private final NavigationPanel owner;
    private final byte direction;
}
