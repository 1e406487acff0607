/*
 * Stand-in for the outside key helper that the string tables under com.intellij.g.r call. It
 * only lets those classes compile and load as far as they do; it derives no real key.
 */
package com.intellij.ide.lookup;

public final class wv {
  private final long seed;

  private wv(long seed) {
    this.seed = seed;
  }

  public static wv a(long high, long low, Object context) {
    return new wv(high ^ low);
  }

  public long a(long salt) {
    return seed ^ salt;
  }
}
