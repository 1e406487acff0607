/*
 * A piece of planned work; advance does some of it and tells whether it is done.
 */
package app.graph;

interface Step {
  boolean advance();
}
