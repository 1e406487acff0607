/*
 * Concrete action factory that builds a new action object on each create call and always hands out
 * the one SharedAction created with the factory as its state.
 */
package app.graph;

class DefaultActionFactory extends ActionFactory {
  private final SharedAction state = new SharedAction();

  DefaultActionFactory() {
    super(null);
  }

  GraphAction createSingleAction(EdgeGeometry edge) {
    return new SingleAction(edge);
  }

  GraphAction createPairAction(EdgeGeometry from, EdgeGeometry to) {
    return new PairAction(from, to);
  }

  GraphAction createGraphAction(GraphCore model) {
    return new GraphWideAction(model);
  }

  GraphAction getActionState() {
    return state;
  }
}
