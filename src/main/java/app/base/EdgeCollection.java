/*
 * A collection of graph edges.
 */
package app.base;

public interface EdgeCollection extends java.util.Collection {
}
