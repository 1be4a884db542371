/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A list of vector elements.
 */
package com.renvinor.wrappedcommons;

import com.renvinor.vectorelements.VectorElement;

import java.util.ArrayList;
import java.util.List;

public class VectorElementVector {
  private final List<VectorElement> elements = new ArrayList<>();

  public VectorElementVector() {
  }

  public synchronized int size() {
    return elements.size();
  }

  public synchronized VectorElement get(int index) {
    return elements.get(index);
  }

  public synchronized void add(VectorElement element) {
    elements.add(element);
  }
}
