/*
 * How an edge is shown. Its state is a copy of its bends.
 */
package app.graph;

import app.base.Edge;

public class EdgeRealizer extends EdgeGeometry {
  Edge edge;

  public Edge getEdge() {
    return edge;
  }

  public Object getState() {
    BendList state = new BendList();
    for (BendCursor bc = bends(); bc.ok(); bc.next()) {
      state.add(new Bend(bc.bend().x, bc.bend().y));
    }
    return state;
  }

  public void setState(Object state) {
    bendList.clear();
    for (Object bend : (BendList) state) {
      appendBend(((Bend) bend).x, ((Bend) bend).y);
    }
  }
}
