/*
 * Marks the package-private constructors that only this package may call.
 */
package app.graph;

final class AccessMarker {
}
