/*
 * What changed in a graph: a type such as Graph.NODE_REMOVED and the element it concerns.
 */
package app.base;

public class GraphEvent {
  private final int type;
  private final Object subject;

  public GraphEvent(int type, Object subject) {
    this.type = type;
    this.subject = subject;
  }

  public int getType() {
    return type;
  }

  public Object getSubject() {
    return subject;
  }
}
