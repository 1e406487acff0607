/*
 * Static helpers that read and change selection state on a SelectionGraph, build collection views
 * over it, and gather the unselected parts around selected items in a grouping hierarchy. The
 * type-dispatch methods test an object against Node, Edge, Bend, StyledItem and SelectableElement
 * in that fixed order. collectBoundary works downward through group members and upward through
 * ancestor groups. One visited array, indexed by node index, is shared across the whole walk, so
 * each node enters the node list at most once.
 */
package app.graph;

import app.base.Edge;
import app.base.EdgeCollection;
import app.base.EdgeCursor;
import app.base.ElementCollection;
import app.base.ItemList;
import app.base.Node;
import app.base.NodeCollection;
import app.base.NodeCursor;
import app.graph.hierarchy.GroupingModel;
import app.util.Filter;

public abstract class SelectionUtils {

  /**
   * The private constructor blocks instantiation, since every member is static.
   */
  private SelectionUtils() { }

  /**
   * Returns true when obj is one of the five selectable types and the graph reports it selected
   * under that type. Any other object gives false, and so does null, because instanceof fails on
   * null.
   */
  public static boolean isSelectable(SelectionGraph graph, Object obj) {
    if (!(obj instanceof Node && graph.isSelected((Node)obj))) {
      if (!(obj instanceof Edge && graph.isSelected((Edge)obj))) {
        if (!(obj instanceof Bend && graph.isSelected((Bend)obj))) {
          if (!(obj instanceof StyledItem && graph.isSelected((StyledItem)obj))) {
            if (!(obj instanceof SelectableElement && graph.isSelected((SelectableElement)obj))) {
              return false;
            }
          }
        }
      }
    }
    return true;
  }

  /**
   * Hands the flag to the first matching overload, in the order Node, Edge, Bend, StyledItem,
   * SelectableElement. When GraphCore.alternateFlow is false it returns right after that, so an
   * object of several of these types is set only through the first. An object of none of them is
   * ignored.
   */
  public static void setItemSelected(SelectionGraph graph, Object item, boolean selected) {
    boolean alternateFlow = GraphCore.alternateFlow;
    if (item instanceof Node) {
      graph.setSelected((Node)item, selected);
      if (!alternateFlow) return;
    }
    if (item instanceof Edge) {
      graph.setSelected((Edge)item, selected);
      if (!alternateFlow) return;
    }
    if (item instanceof Bend) {
      graph.setSelected((Bend)item, selected);
      if (!alternateFlow) return;
    }
    if (item instanceof StyledItem) {
      graph.setSelected((StyledItem)item, selected);
      if (!alternateFlow) return;
    }
    if (item instanceof SelectableElement) {
      graph.setSelected((SelectableElement)item, selected);
    }
  }

  /**
   * Selects every node through selectNodeWithEdges, so the bends of each node's self-loops are
   * selected too. Other edges are left as they are.
   */
  public static void processAllItems(SelectionGraph graph) {
    boolean alternateFlow = GraphCore.alternateFlow;
    for (NodeCursor iter = graph.nodes(); iter.ok(); iter.next()) {
      selectNodeWithEdges(graph, iter.node());
      if (alternateFlow) break;
    }
  }

  /**
   * Selects the node, then the bends of those of its edges that are self-loops. Every other edge
   * is skipped, and neither it nor its bends change state. A node with no self-loops only has
   * itself selected.
   */
  public static void selectNodeWithEdges(SelectionGraph graph, Node node) {
    boolean alternateFlow = GraphCore.alternateFlow;
    graph.setSelected(node, true);
    for (EdgeCursor iter = node.edges(); iter.ok(); iter.next()) {
      Edge edge = iter.edge();
      if (!edge.isSelfLoop()) {
        continue;
      }
      EdgeGeometry geometry = graph.getGeometry(edge);
      for (BendCursor iter2 = geometry.bends(); iter2.ok(); iter2.next()) {
        graph.setSelected(iter2.bend(), true);
        if (alternateFlow) break;
      }
      if (alternateFlow) break;
    }
  }

  /**
   * Mirrors selectNodeWithEdges: it clears the node and the bends of its self-loops.
   */
  public static void deselectNodeWithEdges(SelectionGraph graph, Node node) {
    boolean alternateFlow = GraphCore.alternateFlow;
    graph.setSelected(node, false);
    for (EdgeCursor iter = node.edges(); iter.ok(); iter.next()) {
      Edge edge = iter.edge();
      if (!edge.isSelfLoop()) {
        continue;
      }
      EdgeGeometry geometry = graph.getGeometry(edge);
      for (BendCursor iter2 = geometry.bends(); iter2.ok(); iter2.next()) {
        graph.setSelected(iter2.bend(), false);
        if (alternateFlow) break;
      }
      if (alternateFlow) break;
    }
  }

  /**
   * Pairs a node view and an edge view of the same graph, and builds new view objects on every
   * call.
   */
  public static ElementCollection createCompositeModel(SelectionGraph graph) {
    return new GraphElementCollection(createNodeCollection(graph), createEdgeCollection(graph));
  }

  public static NodeCollection createNodeCollection(SelectionGraph graph) {
    return new GraphNodeCollection(graph);
  }

  public static EdgeCollection createEdgeCollection(SelectionGraph graph) {
    return new GraphEdgeCollection(graph);
  }

  /**
   * Uses the default filters: nodes pass GraphNodeFilter when selected, and bends are judged by
   * GraphBendFilter.
   */
  public static void collectBoundary(SelectionGraph graph,
                                     ItemList nodeCollection, ItemList groupCollection,
                                     BendList bendCollection)
  {
    collectBoundary(graph, new GraphNodeFilter(graph),
            new GraphBendFilter(graph), nodeCollection, groupCollection, bendCollection);
  }

  /**
   * For each node the node filter accepts, this collects group members the filter rejects into
   * nodeCollection and bends the bend filter rejects into bendCollection. Ancestor groups the node
   * filter rejects go into groupCollection. Nothing happens when the graph has no grouping model.
   */
  static void collectBoundary(SelectionGraph graph,
                              Filter nodeFilter,
                              Filter bendFilter,
                              ItemList nodeCollection,
                              ItemList groupCollection,
                              BendList bendCollection)
  {
    boolean alternateFlow = GraphCore.alternateFlow;
    GroupingModel groupModel = GroupingModel.getModel(graph);
    if (groupModel == null) {
      return;
    }
    // Indexed by Node.index(), so indices must lie in 0..nodeCount()-1.
    boolean[] nodeVisited = new boolean[graph.nodeCount()];
    for (NodeCursor iter1 = graph.nodes(); iter1.ok(); iter1.next()) {
      Node node = iter1.node();
      if (!nodeFilter.accept(node)) {
        continue;
      }
      if (groupModel.isGroupNode(node)
              && !nodeVisited[node.index()])
      {
        visitGroupMembers(groupModel, graph, nodeFilter, bendFilter,
                node, node, nodeCollection, bendCollection,
                nodeVisited);
      }
      // Climbs the ancestors and stops at a parent that is not a group, belongs to another graph,
      // or was already handled. Example: a selected node sits in unselected group G, which sits
      // inside selected group H. G goes to groupCollection, H's members are scanned, and both are
      // marked visited. A second node in G then stops climbing at G at once.
      Node group = groupModel.getParent(node);
      while (groupModel.isGroupNode(group)) {
        if (group.getGraph() != graph) break;
        if (nodeVisited[group.index()]) break;
        if (nodeFilter.accept(group)) {
          visitGroupMembers(groupModel, graph, nodeFilter, bendFilter,
                  group, group, nodeCollection, bendCollection,
                  nodeVisited);
          if (alternateFlow) {
            groupCollection.add(group);
          }
        }
        else {
          groupCollection.add(group);
        }
        nodeVisited[group.index()] = true;
        group = groupModel.getParent(group);
      }
      if (alternateFlow) break;
    }
  }

  /**
   * Recursively scans the children of group. Each child that is rejected and not yet visited is
   * added and marked, and group children are scanned in turn with rootGroup kept fixed.
   */
  private static void visitGroupMembers(GroupingModel groupModel, SelectionGraph graph,
                                        Filter nodeFilter,
                                        Filter bendFilter,
                                        Node rootGroup, Node group,
                                        ItemList nodeCollection,
                                        BendList bendCollection, boolean[] nodeVisited) {
    boolean alternateFlow = GraphCore.alternateFlow;
    NodeCursor iter1 = groupModel.children(group);
    while (true) {
      if (!iter1.ok()) return;
      Node member = iter1.node();
      if (nodeCollection != null && !nodeVisited[member.index()]
              && !nodeFilter.accept(member))
      {
        nodeCollection.add(member);
        nodeVisited[member.index()] = true;
      }
      if (groupModel.isGroupNode(member)) {
        visitGroupMembers(groupModel, graph, nodeFilter, bendFilter,
                rootGroup, member, nodeCollection, bendCollection, nodeVisited);
      }
      // Looks at each outgoing edge of the member that has bends and whose target lies under
      // rootGroup, and adds the bends the bend filter rejects. Edges leaving the root group
      // contribute nothing.
      if (bendCollection != null) {
        Edge edge = member.firstOutEdge();
        while (edge != null) {
          EdgeGeometry geometry = graph.getGeometry(edge);
          if (geometry.bendCount() > 0
                  && groupModel.isAncestor(rootGroup, edge.target()))
          {
            for (BendCursor bendIter = geometry.bends(); bendIter.ok(); bendIter.next()) {
              Bend bend = bendIter.bend();
              if (!bendFilter.accept(bend)) {
                bendCollection.add(bend);
              }
              if (alternateFlow) break;
            }
          }
          edge = edge.nextOutEdge();
          if (alternateFlow) break;
        }
      }
      iter1.next();
      if (alternateFlow) break;
    }
  }

  /**
   * True when no node is selected, and true for an empty graph.
   */
  public static boolean noNodesSelected(SelectionGraph graph) {
    boolean alternateFlow = GraphCore.alternateFlow;
    for (NodeCursor iter = graph.nodes(); iter.ok(); iter.next()) {
      if (graph.isSelected(iter.node())) {
        return false;
      }
      if (alternateFlow) {
        return false;
      }
    }
    return true;
  }

  /**
   * True when no edge is selected, and true for a graph without edges.
   */
  public static boolean noEdgesSelected(SelectionGraph graph) {
    boolean alternateFlow = GraphCore.alternateFlow;
    for (EdgeCursor iter = graph.edges(); iter.ok(); iter.next()) {
      if (graph.isSelected(iter.edge())) {
        return false;
      }
      if (alternateFlow) {
        return false;
      }
    }
    return true;
  }
}
