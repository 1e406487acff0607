/*
 * An action on edges or a graph made by an ActionFactory.
 */
package app.graph;

abstract class GraphAction {
}
