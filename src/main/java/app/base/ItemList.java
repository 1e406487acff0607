/*
 * A plain list of graph items.
 */
package app.base;

public class ItemList extends java.util.ArrayList {
}
