/*
 * A plain list of bends.
 */
package app.graph;

class BendList extends java.util.ArrayList {
}
