/*
 * Declares how a Coordinate is built from two doubles, an int and a flag.
 */
package app.graph;

public interface CoordinateFactory {
  Coordinate create(double x, double y, int coord, boolean dir);
}
