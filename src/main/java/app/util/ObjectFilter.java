/*
 * Decides whether an object is accepted.
 */
package app.util;

public interface ObjectFilter {
  boolean accepts(Object o);
}
