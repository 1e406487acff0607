/*
 * Prepares a GenericNodeRealizer when a RealizerConfig is applied to it.
 */
package app.graph;

public interface dr {
  void initialize(GenericNodeRealizer realizer);
}
