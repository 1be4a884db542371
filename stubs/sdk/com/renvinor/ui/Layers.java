/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. A map view's layer stack; index 0 is drawn first
 * (at the bottom). Adding or removing a vector layer makes the view reload what it shows, and so
 * does any change to a vector layer's data source while the layer is on the stack.
 */
package com.renvinor.ui;

import com.renvinor.layers.Layer;
import com.renvinor.layers.VectorLayer;

import java.util.ArrayList;
import java.util.List;

public class Layers {
  private final List<Layer> layers = new ArrayList<>();
  private final Runnable onChange;

  Layers(Runnable onChange) {
    this.onChange = onChange;
  }

  public synchronized int count() {
    return layers.size();
  }

  /** Puts the layer on top. */
  public void add(Layer layer) {
    synchronized (this) {
      layers.add(layer);
    }
    attached(layer);
  }

  public void insert(int index, Layer layer) {
    synchronized (this) {
      layers.add(index, layer);
    }
    attached(layer);
  }

  public synchronized Layer get(int index) {
    return layers.get(index);
  }

  /** False when the layer was not on the stack. */
  public boolean remove(Layer layer) {
    boolean removed;
    synchronized (this) {
      removed = layers.remove(layer);
    }
    if (removed && layer instanceof VectorLayer) {
      ((VectorLayer) layer).getDataSource().removeChangeListener(onChange);
    }
    return removed;
  }

  synchronized List<Layer> snapshot() {
    return new ArrayList<>(layers);
  }

  private void attached(Layer layer) {
    if (layer instanceof VectorLayer) {
      ((VectorLayer) layer).getDataSource().addChangeListener(onChange);
      onChange.run();
    }
  }
}
