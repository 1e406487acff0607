/*
 * An element other than a node, edge or bend that a SelectionGraph can select.
 */
package app.graph;

interface SelectableElement {
}
