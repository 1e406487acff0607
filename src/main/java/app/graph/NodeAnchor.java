/*
 * An anchor on a node.
 */
package app.graph;

class NodeAnchor implements Anchor {
}
