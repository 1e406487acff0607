/*
 * Base of the view graph chain. alternateFlow switches the helpers to their alternate loop flow;
 * it stays false.
 */
package app.graph;

import app.base.Graph;

public class GraphCore extends Graph {
  static boolean alternateFlow = false;
}
