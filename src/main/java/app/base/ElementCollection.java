/*
 * A collection of graph elements.
 */
package app.base;

public interface ElementCollection extends java.util.Collection {
}
