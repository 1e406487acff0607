/*
 * A plain list of bends.
 */
package app.graph;

public class BendList extends java.util.ArrayList {
}
