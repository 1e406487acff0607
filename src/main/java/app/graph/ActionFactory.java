/*
 * Abstract factory for graph actions. Because the no-argument constructor is private, subclasses
 * must chain to the package-private AccessMarker constructor, which ignores its argument.
 */
package app.graph;

public abstract class ActionFactory {

  private ActionFactory() { }

  abstract GraphAction createSingleAction(EdgeGeometry edge);

  abstract GraphAction createPairAction(EdgeGeometry a, EdgeGeometry b);

  abstract GraphAction createGraphAction(GraphCore graph);

  abstract GraphAction getActionState();

  ActionFactory(AccessMarker access) {
    this();
  }
}
