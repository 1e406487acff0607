/*
 * A named set of realizer parts, one per type, and the initializer run when it is applied.
 */
package app.graph;

import Z.b.Z.h;

final class RealizerConfig {
  final String name;
  lw lwImpl;
  ue ueImpl;
  uM uMImpl;
  K4 k4Impl;
  aj ajImpl;
  gs gsImpl;
  rd rdImpl;
  Z4 z4Impl;
  rI rIImpl;
  Me meImpl;
  gC gCImpl;
  h hImpl;
  Mp mpImpl;
  RealizerInitializer initializer;
  l9 l9Impl;
  V_ vImpl;
  m mImpl;

  RealizerConfig(String name) {
    this.name = name;
  }
}
