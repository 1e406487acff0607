/*
 * Work that goes on in steps; hasMorePending does some of it and tells whether it is finished.
 */
package app.graph;

interface PendingTask {
  boolean hasMorePending();
}
