/*
 * Hands out filters that accept the members of a set.
 */
package app.graph;

import java.util.Set;

import app.util.ObjectFilter;

class FilterHost {
  ObjectFilter forSet(Set set) {
    return new SetMembershipFilter(this, set);
  }
}
