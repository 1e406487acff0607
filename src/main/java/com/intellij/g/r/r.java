package com.intellij.g.r;

public class r extends Exception {
  
}
