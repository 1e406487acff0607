/*
 * Object filter that accepts exactly the objects contained in the given set, using the set's own
 * contains test.
 */
package app.graph;

import java.util.Set;

import app.util.ObjectFilter;

class SetMembershipFilter implements ObjectFilter
{
    SetMembershipFilter(FilterHost owner, Set set)
    {
        this.owner = owner;
        this.set = set;
    }

    public boolean accepts(Object o)
    {
        return set.contains(o);
    }

    private final FilterHost owner;
    private final Set set;
}
