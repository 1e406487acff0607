/*
 * The path of an edge: the bends it runs through between its end nodes.
 */
package app.graph;

public class EdgeGeometry {
  final BendList bendList = new BendList();

  BendCursor bends() {
    return new BendCursor(bendList);
  }

  public int bendCount() {
    return bendList.size();
  }

  public Bend appendBend(double x, double y) {
    Bend bend = new Bend(x, y);
    bendList.add(bend);
    return bend;
  }
}
