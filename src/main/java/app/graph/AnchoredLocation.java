/*
 * A location given relative to an anchor.
 */
package app.graph;

interface AnchoredLocation {
  Anchor getAnchor();
}
