/*
 * Realizer made of inner realizers, of which the current one is shown.
 */
package app.graph;

import java.util.Arrays;
import java.util.List;

public class CompositeRealizer extends NodeRealizer {
  private final List realizers;
  private NodeRealizer current;

  public CompositeRealizer(NodeRealizer[] realizers) {
    this.realizers = Arrays.asList(realizers);
    this.current = realizers[0];
  }

  public NodeRealizer getRealizer(int index) {
    return (NodeRealizer) realizers.get(index);
  }

  public void setCurrentRealizer(NodeRealizer realizer) {
    current = realizer;
  }
}
