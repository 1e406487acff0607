/*
 * The text of a node, drawn centred on its realizer. Its size is measured by the realizer's
 * BoundsUpdater. abort is the flag the painting loops check; it stays false.
 */
package app.graph;

import java.awt.Font;
import java.awt.Graphics2D;

import app.geom.Bounds;

public class NodeLabel implements SelectableElement {
  public static boolean abort;
  static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);

  private final NodeRealizer realizer;
  private String text;
  double width;
  double height;

  NodeLabel(NodeRealizer realizer) {
    this.realizer = realizer;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
    realizer.dirty = true;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }

  public NodeRealizer getRealizer() {
    return realizer;
  }

  public Bounds getBox() {
    Bounds outline = realizer.getOutline();
    return new Bounds(outline.getCenterX() - width / 2, outline.getCenterY() - height / 2, width, height);
  }

  static boolean isPaintable(NodeLabel label, Graphics2D g) {
    return label != null && g != null && label.text != null && label.text.length() > 0;
  }
}
