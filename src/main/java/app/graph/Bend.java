/*
 * A point that an edge's path runs through.
 */
package app.graph;

public class Bend {
  final double x;
  final double y;

  Bend(double x, double y) {
    this.x = x;
    this.y = y;
  }
}
