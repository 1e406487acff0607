/*
 * Something a location can be anchored to.
 */
package app.graph;

interface Anchor {
}
