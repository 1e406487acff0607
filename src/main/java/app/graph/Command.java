/*
 * A pending action of a planner; execute tells whether it succeeded.
 */
package app.graph;

interface Command {
  boolean execute();
}
