/*
 * Prepares a GenericNodeRealizer when a RealizerConfig is applied to it.
 */
package app.graph;

public interface RealizerInitializer {
  void initialize(GenericNodeRealizer realizer);
}
