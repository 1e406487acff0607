/*
 * A realizer part that a RealizerConfig can hold; implemented by callers.
 */
package app.graph;

public interface ue {
}
