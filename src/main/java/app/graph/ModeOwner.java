/*
 * Told when a mouse button is released while it records the mouse.
 */
package app.graph;

interface ModeOwner {
  void handleRelease(boolean click);
}
