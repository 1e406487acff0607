/*
 * Walks the root's children in the planner's hierarchy and turns them into steps on the planner's
 * shared step list, one batch per call to advance. Each child joins a running fragment and gets
 * its own open and content steps, and a group node closes the fragment into a GroupNodeStep. Steps
 * that finish when first advanced are taken off the list again. Work stops whenever owner.pending
 * is not empty, and a later call resumes from the kept iterator and fragment.
 */
package app.graph;

import java.util.ArrayList;
import java.util.Iterator;

import app.base.Node;

final class NodeGroupingStep implements Step
{
    NodeGroupingStep(StepPlanner owner)
    {
        this.owner = owner;
        // The iterator is created once, so successive advance calls continue where the last one
        // stopped.
        iterator = owner.hierarchy.iterator(owner.hierarchy.getChildren(owner.root));
        fragment = new ArrayList();
    }

    public boolean advance()
    {
        boolean abort = NodeLabel.abort;
        int s = 0; // Net number of steps added by this call
        boolean cond1;
        while (true)
        {
            if (iterator.hasNext())
            {
                // Children are taken only while owner.pending is empty; otherwise the loop falls
                // through to the check below.
                cond1 = owner.pending.isEmpty();
                if (abort)
                {
                    cond1 = iterator.hasNext();
                    break;
                }

                if (cond1)
                {
                    Node node = (Node) iterator.next();
                    owner.current.set(node.index());
                    fragment.add(node);

                    // The fragment already holds this node, so a group node closes a fragment
                    // ending with itself; children A, B with B a group give a GroupNodeStep over
                    // [A, B].
                    if (owner.hierarchy.isGroupNode(node))
                    {
                        if (!fragment.isEmpty())
                        {
                            GroupNodeStep gopenStep = new GroupNodeStep(owner, fragment);
                            owner.steps.add(gopenStep);
                            s++;

                            fragment = new ArrayList();
                        }
                    }

                    NodeOpenStep nopenStep = new NodeOpenStep(owner, node);
                    int nopenIdx = owner.steps.size();
                    owner.steps.add(nopenStep);
                    s++;

                    NodeContentStep nodeStep = new NodeContentStep(owner, node);
                    int nodeIdx = owner.steps.size();
                    owner.steps.add(nodeStep);
                    s++;
                    // The content step is removed before the open step because its index is
                    // higher, which keeps nopenIdx valid.
                    if (nodeStep.advance())
                    {
                        owner.steps.remove(nodeIdx);
                        s--;
                        if ((owner.pending.isEmpty()) && (nopenStep.advance()))
                        {
                            owner.steps.remove(nopenIdx);
                            s--;
                            // After both removals, s above zero means this node's group step is
                            // still counted; it is advanced and dropped once it reports
                            // completion.
                            if ((s > 0) && (owner.pending.isEmpty()))
                            {
                                int lastIdx = owner.steps.size() - 1;
                                Step lastStep = (Step) owner.steps.get(lastIdx);
                                if (lastStep.advance())
                                {
                                    owner.steps.remove(lastIdx);
                                    s--;
                                    if (abort)
                                    {
                                        cond1 = iterator.hasNext();
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    continue;
                }
            }

            // Reached when children run out or pending is nonempty; cond1 records whether children
            // remain.
            cond1 = iterator.hasNext();
            break;
        }

        // Nodes collected after the last group node form a final fragment, which is advanced at
        // once and removed if it finishes.
        if (!cond1 && !fragment.isEmpty())
        {
            GroupNodeStep gopenStep = new GroupNodeStep(owner, fragment);
            int gopenIdx = owner.steps.size();
            owner.steps.add(gopenStep);
            s++;
            if (gopenStep.advance())
            {
                owner.steps.remove(gopenIdx);
                s--;
            }

            fragment = new ArrayList();
        }

        // True only when every child has been taken and all steps this call added have been
        // removed again.
        return !iterator.hasNext() && s == 0;
    }

    private final StepPlanner owner;
    private final Iterator iterator;
    private ArrayList fragment;
}
