/*
 * The nodes a NodeSnapper found aligned with a node.
 */
package app.graph;

import java.util.ArrayList;

class SnapEntry {
  final ArrayList nodes = new ArrayList();
}
