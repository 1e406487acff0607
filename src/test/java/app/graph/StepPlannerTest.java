/*
 * Checks that StepPlanner visits the direct children of one hierarchy level in node order and that
 * GroupEdgeCollector lists the edges inside a group once each.
 */
package app.graph;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import app.base.Edge;
import app.base.Node;
import Z.b.Z.HierarchyManager;

public class StepPlannerTest {
  ViewGraph g = new ViewGraph();
  HierarchyManager hm = g.getHierarchy();
  Node a = g.createNode(), gr = g.createNode(), x = g.createNode(), h = g.createNode();
  Node z = g.createNode(), y = g.createNode(), b = g.createNode();

  /**
   * Node order is a 0, gr 1, x 2, h 3, z 4, y 5, b 6; gr holds x, h and y, and h holds z.
   */
  public StepPlannerTest() {
    hm.makeGroupNode(gr);
    hm.makeGroupNode(h);
    hm.setParent(x, gr);
    hm.setParent(h, gr);
    hm.setParent(y, gr);
    hm.setParent(z, h);
  }

  @Test
  public void runHandlesEachChildOfTheLevelOnceInOrder() {
    StepPlanner top = new StepPlanner(hm, null);
    assertEquals(Arrays.asList(a, gr, b), top.run());
    // current holds the graph positions of the handled nodes: a, gr and b are nodes 0, 1 and 6.
    assertEquals("{0, 1, 6}", top.current.toString());
    StepPlanner group = new StepPlanner(hm, gr);
    assertEquals(Arrays.asList(x, h, y), group.run());
  }

  @Test
  public void collectGivesTheEdgesBetweenMembersOnce() {
    // Edges inside gr count even when an end sits deeper, like z in h; x to b leaves gr, x to x is
    // a self-loop and a to b lies outside, so none of those three is listed.
    Edge xy = g.createEdge(x, y), xh = g.createEdge(x, h), yz = g.createEdge(y, z);
    g.createEdge(x, b);
    g.createEdge(x, x);
    g.createEdge(a, b);
    assertEquals(Arrays.asList(xy, xh, yz), new GroupEdgeCollector(hm, gr).collect());
  }

  @Test
  public void aPlannerOverAnEmptyLevelReturnsNoPath() {
    // z has no children, so the run visits nothing and records no steps.
    StepPlanner planner = new StepPlanner(hm, z);
    assertTrue(planner.run().isEmpty());
    assertTrue(planner.steps.isEmpty());
  }
}
