/*
 * A last-in first-out stack of items: push, pop, isEmpty.
 */
package app.base;

public class ItemStack extends java.util.Stack {
}
