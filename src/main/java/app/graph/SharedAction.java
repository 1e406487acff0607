/*
 * The state action an ActionFactory shares.
 */
package app.graph;

class SharedAction extends GraphAction {
}
