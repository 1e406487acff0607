/*
 * Told of the events of the graphs it is attached to.
 */
package app.base;

public interface GraphListener {
  void onGraphEvent(GraphEvent event);
}
