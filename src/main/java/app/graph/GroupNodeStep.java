/*
 * Step that hands the nodes of one fragment to the planner's handleNode in order, resuming across
 * calls. index survives between calls, so a call stopped by a nonempty pending collection picks up
 * at the next unhandled node.
 */
package app.graph;

import java.util.ArrayList;

import app.base.Node;

final class GroupNodeStep implements Step
{
    GroupNodeStep(StepPlanner owner, ArrayList fragment)
    {
        this.owner = owner;
        this.fragment = fragment;
    }

    public boolean advance()
    {
        boolean abort = NodeLabel.abort;
        int size = fragment.size();
        int result;
        while (true)
        {
            if (index < size)
            {
                // result first holds whether pending is empty, then is overwritten with index
                // before the return.
                result = owner.pending.isEmpty() ? 1 : 0;
                if (abort)
                {
                    break;
                }

                if (result != 0)
                {
                    Node node = (Node) fragment.get(index);
                    owner.handleNode(node);
                    index++;
                    if (!abort)
                    {
                        continue;
                    }
                }
            }

            result = index;
            break;
        }

        // True once index has passed the last element; a fragment of 3 finishes when index reaches
        // 3, and an empty fragment is done at once.
        return result > (size - 1);
    }

    private final StepPlanner owner;
    private final ArrayList fragment;
    private int index;
}
