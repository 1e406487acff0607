/*
 * A handler that a view context can hold; implemented by callers.
 */
package app.graph;

public interface MagnifierHandler {
}
