/*
 * The BendHandler every context starts with.
 */
package app.graph;

class DefaultBendHandler implements BendHandler {
}
