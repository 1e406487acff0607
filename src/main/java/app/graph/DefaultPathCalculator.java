/*
 * The PathCalculator every context starts with.
 */
package app.graph;

class DefaultPathCalculator implements PathCalculator {
}
