/*
 * An aspect of how a StyledItem is drawn, held by a Configuration; implemented by callers.
 */
package app.graph;

public interface StyleAspect {
}
