/*
 * The kind of owner a DelegatingRealizer copies for: 1 for a GraphRealizerOwner, 2 for a
 * ComponentRealizerOwner.
 */
package app.graph;

interface RealizerOwner {
  int getOwnerKind();
}
