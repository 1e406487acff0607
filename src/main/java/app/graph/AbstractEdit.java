/*
 * Base of the graph edits that an UndoHistory records.
 */
package app.graph;

import app.core.Undoable;

abstract class AbstractEdit implements Undoable {
}
