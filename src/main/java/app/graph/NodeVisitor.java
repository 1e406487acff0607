/*
 * Callback applied to one NodeView at a time by code that walks node views.
 */
package app.graph;

public interface NodeVisitor
{
    void visit(NodeView node);
}
