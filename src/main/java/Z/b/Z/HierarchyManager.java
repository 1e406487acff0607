/*
 * The grouping of a ViewGraph that can also be changed. A group can be closed into a folder:
 * edges that cross its border are attached to the folder itself and remembered as inter-edges
 * with their real ends, and opening the folder puts them back.
 */
package Z.b.Z;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.base.Edge;
import app.base.EdgeCursor;
import app.base.Node;
import app.graph.ViewGraph;
import app.graph.hierarchy.GroupingModel;
import Z.util.GraphCopyFactory;

public class HierarchyManager extends GroupingModel {
  private final Set folders = new HashSet();
  /** Inter-edge to its real {source, target}. */
  private final Map interEdges = new HashMap();

  public HierarchyManager(ViewGraph graph) {
    super(graph);
  }

  public GraphCopyFactory getCopyFactory() {
    return (ViewGraph) graph;
  }

  public void makeGroupNode(Node node) {
    folders.remove(node);
    groups.add(node);
  }

  public boolean isPlainNode(Node node) {
    return !groups.contains(node) && !folders.contains(node);
  }

  public boolean isFolderNode(Node node) {
    return folders.contains(node);
  }

  public void setParent(Node node, Node parent) {
    parents.put(node, parent);
  }

  /**
   * Turns the group into a folder; each edge between one of its members and a node outside is
   * attached to the folder instead.
   */
  public void closeGroup(Node group) {
    groups.remove(group);
    folders.add(group);
    for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
      Edge edge = ec.edge();
      boolean in = isAncestor(group, edge.source());
      if (in != isAncestor(group, edge.target())) {
        if (!interEdges.containsKey(edge)) {
          interEdges.put(edge, new Node[] {edge.source(), edge.target()});
        }
        graph.changeEdge(edge, in ? group : edge.source(), in ? edge.target() : group);
      }
    }
  }

  /**
   * Turns the folder into a group and gives its inter-edges their real ends back.
   */
  public void openFolder(Node folder) {
    makeGroupNode(folder);
    for (Iterator it = interEdges.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      Edge edge = (Edge) entry.getKey();
      if (edge.source() == folder || edge.target() == folder) {
        Node[] ends = (Node[]) entry.getValue();
        graph.changeEdge(edge, ends[0], ends[1]);
        it.remove();
      }
    }
  }

  public boolean isInterEdge(Edge edge) {
    return interEdges.containsKey(edge);
  }

  public Node getRealSource(Edge edge) {
    Node[] ends = (Node[]) interEdges.get(edge);
    return ends == null ? edge.source() : ends[0];
  }

  public Node getRealTarget(Edge edge) {
    Node[] ends = (Node[]) interEdges.get(edge);
    return ends == null ? edge.target() : ends[1];
  }
}
