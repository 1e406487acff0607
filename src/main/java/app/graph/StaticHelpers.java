/*
 * Holder that can only be created through the package constructor taking an AccessMarker.
 */
package app.graph;

public final class StaticHelpers
{
    private StaticHelpers() {}

    StaticHelpers(AccessMarker marker)
    {
        this();
    }
}
