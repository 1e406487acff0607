/*
 * Draws a circular magnifier lens over the view: the graph around center is rendered again at
 * higher zoom inside a circle of radius screen pixels, with a black outline. Rendering goes
 * through an offscreen CanvasView. collectPainters copies the view's other drawables onto it, it renders,
 * and releasePainters takes them off again, the two sharing the pending stack. A client property on
 * the view chooses between drawing straight into a clipped Graphics and rendering into a reused
 * image whose pixels outside the circle are whitened.
 */
package app.graph;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Collection;

import app.base.ItemStack;
import app.geom.Point;

class MagnifierPainter implements Drawable
{
    MagnifierPainter(MagnifierMode owner, CanvasView renderer)
    {
        this.owner = owner;
        // firstPass makes paint alternate: the first call only adds and removes this drawable on
        // the view, and the next call draws.
        firstPass = true;

        pending = new ItemStack();
        // By default the lens doubles the view zoom, has a radius of 100 screen pixels and starts
        // at the origin.
        zoomFactor = 2;
        radius = 100;
        center = Point.ORIGIN;
        this.renderer = renderer;
    }

    public void paint(Graphics2D g)
    {
        if (firstPass)
        {
            owner.view.addDrawable(this);
            owner.view.removeDrawable(this);
            firstPass = false;
        }
        else
        {
            firstPass = true;
            g = (Graphics2D) g.create();
            Rectangle2D bounds = computeBounds();

            Ellipse2D.Double shape = new Ellipse2D.Double();
            shape.setFrame(bounds);

            // invScale converts screen pixels back to view units.
            double scale = owner.view.getZoom();
            double invScale = 1 / scale;

            // With zoomFactor 1 nothing is magnified and only the outline is drawn.
            if (zoomFactor != 1)
            {
                Shape oldClip = g.getClip();
                AffineTransform oldTransform = g.getTransform();

                // Any non-null value of this client property selects the unbuffered path.
                if (owner.view.getClientProperty(
                        "MagnifierViewMode.noDoubleBuffering") != null)
                {
                    g.clip(shape);
                    g.translate(bounds.getX(), bounds.getY());
                    paintMagnified(g);
                }
                else
                {
                    g.translate(bounds.getX(), bounds.getY());
                    // The buffer works in screen pixels: radius 100 gives a 200 by 200 image. It
                    // is reallocated only when missing or smaller, so a larger earlier buffer is
                    // reused and only its top-left size by size area is drawn.
                    int size = 2 * radius;
                    if ((buffer == null)
                            || (buffer.getWidth() < size)
                            || (buffer.getHeight() < size))
                    {
                        buffer = createBuffer(g, size, size);
                    }

                    Graphics2D bufferGraphics = buffer.createGraphics();
                    bufferGraphics.addRenderingHints(g.getRenderingHints());
                    bufferGraphics.setClip(0, 0, size, size);
                    collectPainters();

                    ViewGraph state = owner.getGraph();
                    renderer.setGraph(state);
                    renderer.setSize(size, size);
                    // The buffer is in screen pixels, so the render zoom multiplies zoomFactor by
                    // the view zoom; view zoom 1.5 and factor 2 give 3.
                    renderer.setZoom(zoomFactor * scale);
                    renderer.setCenter(center.x, center.y);
                    renderer.render(bufferGraphics);
                    // The renderer is detached from the graph right after rendering, and
                    // releasePainters then removes the copied drawables.
                    state.detach(renderer);
                    releasePainters();
                    bufferGraphics.dispose();

                    // Pixels outside the circle get WHITE_RGB. With radius 100 and x = 40, dx is
                    // -60, so rows 20 to 180 are inside: rows 0 to 19 are whitened, row 20 jumps y
                    // to 180, and rows 181 to 199 are whitened.
                    int hsq = radius * radius;
                    for (int x = 0; x < size; x++)
                    {
                        for (int y = 0; y < size; y++)
                        {
                            int dx = x - radius;
                            int dy = y - radius;
                            int dsq = dx * dx + dy * dy;

                            if (dsq > hsq)
                            {
                                buffer.setRGB(x, y, WHITE_RGB);
                            }
                            else
                            {
                                // The column is inside the circle up to the mirrored row
                                y = Math.max(y, size - y);
                            }
                        }
                    }

                    // Undoing the view zoom makes one buffer pixel cover one screen pixel from the
                    // lens corner.
                    g.scale(invScale, invScale);
                    g.drawImage(buffer, 0, 0, size, size,
                            0, 0, size, size, null);
                }

                // Transform and clip are restored so the outline below is drawn unclipped in view
                // coordinates.
                g.setTransform(oldTransform);
                g.setClip(oldClip);
            }

            g.setColor(Color.BLACK);
            // Dividing by the zoom keeps the outline 1.5 screen pixels wide at any zoom.
            g.setStroke(new BasicStroke((float) (1.5 * invScale)));
            g.draw(shape);
            g.dispose();
        }
    }

    /**
     * Unbuffered path: g still carries the view transform, translated to the lens corner and
     * clipped to the circle, so the renderer zoom is zoomFactor alone.
     */
    private void paintMagnified(Graphics2D g)
    {
        collectPainters();

        ViewGraph state = owner.getGraph();
        renderer.setGraph(state);
        renderer.setSize((int) (2 * radius / owner.view.getZoom()),
                (int) (2 * radius / owner.view.getZoom()));
        renderer.setZoom(zoomFactor);
        renderer.setCenter(center.x, center.y);
        renderer.render(g);
        state.detach(renderer);
        releasePainters();
    }

    public Rectangle2D computeBounds()
    {
        Rectangle2D.Double bounds = new Rectangle2D.Double();
        // radius is in screen pixels; radius 100 at view zoom 2 gives r = 50 and a 100 by 100
        // square centered on center.
        double r = radius / owner.view.getZoom();
        bounds.setFrame(center.x - r, center.y - r, 2 * r, 2 * r);
        return bounds;

    }

    /**
     * Skips the magnifier itself and pushes each copied drawable onto pending, so releasePainters
     * takes exactly those off the renderer; the two are called as a pair around each render.
     */
    public void collectPainters()
    {
        boolean abort = NodeLabel.abort;
        for (Drawable painter : (Collection<Drawable>) owner.view.getDrawables())
        {
            if (painter != MagnifierMode.getMagnifier(owner))
            {
                pending.push(painter);

                renderer.addDrawable(painter);
                if (abort)
                {
                    break;
                }
            }
        }
    }

    /**
     * Pops pending until it is empty, removing each drawable from the renderer.
     */
    public void releasePainters()
    {
        boolean abort = NodeLabel.abort;
        for (; !pending.isEmpty();)
        {
            renderer.removeDrawable((Drawable) pending.pop());
            if (abort)
            {
                break;
            }
        }
    }

    public Rectangle getBounds()
    {
        Rectangle rect = new Rectangle();
        rect.setFrame(computeBounds());
        return rect;

    }

    public void setCenter(Point center)
    {
        this.center = center;
    }

    public Point getCenter()
    {
        return this.center;
    }

    public int getRadius()
    {
        return this.radius;
    }

    public void setRadius(int radius)
    {
        this.radius = radius;
    }

    public double getZoomFactor()
    {
        return zoomFactor;
    }

    public void setZoomFactor(double factor)
    {
        zoomFactor = factor;
    }

    /**
     * Returns a device-compatible translucent image when the Graphics reports a configuration,
     * otherwise a plain ARGB image.
     */
    private BufferedImage createBuffer(Graphics2D g, int width, int height)
    {
        GraphicsConfiguration gc = g.getDeviceConfiguration();

        if (gc != null)
        {
            return gc.createCompatibleImage(width, height,
                    Transparency.TRANSLUCENT);
        }
        else
        {
            return new BufferedImage(width, height,
                    BufferedImage.TYPE_INT_ARGB);
        }
    }

    private final MagnifierMode owner;
    /**
     * Filled by collectPainters and emptied by releasePainters within a single paint.
     */
    ItemStack pending;
    private boolean firstPass;
    private double zoomFactor;
    private int radius;
    private Point center;
    private CanvasView renderer;
    private BufferedImage buffer;
    private static final int WHITE_RGB = 16777215;
}
