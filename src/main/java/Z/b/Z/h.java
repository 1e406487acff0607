/*
 * A realizer part that a RealizerConfig can hold; implemented by callers.
 */
package Z.b.Z;

public interface h {
}
