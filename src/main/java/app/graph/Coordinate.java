/*
 * A coordinate made by a CoordinateFactory; implemented by callers.
 */
package app.graph;

public interface Coordinate {
}
