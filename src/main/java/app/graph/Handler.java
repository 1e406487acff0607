/*
 * Single-method callback that acts on the HandlerContext passed to it.
 */
package app.graph;

interface Handler
{
    void handle(HandlerContext context);
}
