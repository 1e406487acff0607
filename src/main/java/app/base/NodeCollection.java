/*
 * A collection of graph nodes.
 */
package app.base;

public interface NodeCollection extends java.util.Collection {
}
