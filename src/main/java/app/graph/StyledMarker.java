/*
 * Paints an outline marker around a node label after letting an optional wrapped painter draw
 * first. The outline is the label box grown by 3 on every side, drawn as four small outward arrow
 * heads, a plain rectangle or a rounded rectangle depending on the style byte. Color and stroke
 * are saved before and restored after drawing, and subclasses can change them or cancel drawing by
 * overriding configureGraphics.
 */
package app.graph;

import app.geom.Bounds;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class StyledMarker implements OverlayPainter {
   public static final byte STYLE_PATH = 0;
   public static final byte STYLE_RECTANGLE = 1;
   public static final byte STYLE_ROUNDED_RECTANGLE = 2;
   private final OverlayPainter delegate;
   private final BasicStroke stroke;
   /**
    * Holds one of the three STYLE constants; starts at STYLE_PATH, the arrow-head path, and setStyle
    * rejects any other value.
    */
   private byte style;

   public StyledMarker(OverlayPainter delegate) {
      this.delegate = delegate;
      this.stroke = new BasicStroke();
   }

   public byte getStyle() {
      return this.style;
   }

   public void setStyle(byte style) {
      switch(style) {
      case STYLE_PATH:
      case STYLE_RECTANGLE:
      case STYLE_ROUNDED_RECTANGLE:
         this.style = style;
         return;
      default:
         throw new IllegalArgumentException("Unsupported style: " + style);
      }
   }

   public void paint(NodeLabel label, Graphics2D g) {
      if(this.delegate != null) {
         this.delegate.paint(label, g);
      }

      this.drawMarker(label, g, false);
   }

   private void drawMarker(NodeLabel label, Graphics2D g, boolean erase) {
      if(NodeLabel.isPaintable(label, g)) {
         Bounds r = label.getBox();
         // Example: a 40 by 20 box at (10, 10) gives an outline at (7, 7) sized 46 by 26.
         double rx = r.getX() - 3.0D;
         double ry = r.getY() - 3.0D;
         double width = r.getWidth() + 6.0D;
         double height = r.getHeight() + 6.0D;
         Shape s;
         switch(this.getStyle()) {
         case STYLE_PATH:
            // small arrow heads pointing outward from the middle of each side
            double rz = Math.min(Math.min(width * 0.2D, 3.0D), Math.min(height * 0.2D, 3.0D));
            // rz, worked out above, is the half-width of each arrow base, capped at 3 and cut to
            // 20% of the shorter side for small outlines: 46 by 26 gives min(min(9.2, 3), min(5.2,
            // 3)) = 3, while 10 by 10 gives 2.
            GeneralPath p = new GeneralPath();
            p.reset();
            p.moveTo((float)(rx + 0.5D * width - rz), (float)ry);
            p.lineTo((float)(rx + 0.5D * width), (float)(ry - 3.0D));
            p.lineTo((float)(rx + 0.5D * width + rz), (float)ry);
            p.moveTo((float)(rx + width), (float)(ry + 0.5D * height - rz));
            p.lineTo((float)(rx + width + 3.0D), (float)(ry + 0.5D * height));
            p.lineTo((float)(rx + width), (float)(ry + 0.5D * height + rz));
            p.moveTo((float)(rx + 0.5D * width + rz), (float)(ry + height));
            p.lineTo((float)(rx + 0.5D * width), (float)(ry + height + 3.0D));
            p.lineTo((float)(rx + 0.5D * width - rz), (float)(ry + height));
            p.moveTo((float)rx, (float)(ry + 0.5D * height + rz));
            p.lineTo((float)(rx - 3.0D), (float)(ry + 0.5D * height));
            p.lineTo((float)rx, (float)(ry + 0.5D * height - rz));
            s = p;
            break;
         case STYLE_RECTANGLE:
            s = new Rectangle2D.Double(rx, ry, width, height);
            break;
         case STYLE_ROUNDED_RECTANGLE:
            // Corner arc is a quarter of the shorter side clamped to 2..8; for 46 by 26 that is
            // min(8, max(2, 6.5)) = 6.5.
            double rz1 = Math.min(8.0D, Math.max(2.0D, Math.min(width, height) * 0.25D));
            s = new RoundRectangle2D.Double(rx, ry, width, height, rz1, rz1);
            break;
         default:
            throw new IllegalStateException("Unsupported style: " + this.getStyle());
         }

         Color oldColor = g.getColor();
         Stroke oldStroke = g.getStroke();
         // When configureGraphics returns false nothing is drawn, but the saved color and stroke
         // are still put back, undoing whatever it set.
         if(this.configureGraphics(label.getRealizer(), label, g)) {
            g.draw(s);
         }

         g.setStroke(oldStroke);
         g.setColor(oldColor);
      }
   }

   /**
    * Default sets black and a default BasicStroke and always allows drawing; the same stroke
    * object is reused on every call.
    */
   protected boolean configureGraphics(NodeRealizer realizer, NodeLabel label, Graphics2D g) {
      g.setColor(Color.BLACK);
      g.setStroke(this.stroke);
      return true;
   }
}
