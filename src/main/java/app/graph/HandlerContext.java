/*
 * What a Handler acts on; implemented by callers.
 */
package app.graph;

interface HandlerContext {
}
