/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. Vector elements kept in memory for a vector layer.
 * <p>
 * The map asks a data source for the elements to show through {@link #loadElements(CullState)}
 * (subclasses may override it): when the layer is added, whenever the source's elements are
 * added or removed, and whenever the view moves. The default answer is the visible elements
 * whose bounds meet the area in view.
 */
package com.renvinor.datasources;

import com.renvinor.core.MapBounds;
import com.renvinor.projections.Projection;
import com.renvinor.renderers.components.CullState;
import com.renvinor.vectorelements.VectorElement;
import com.renvinor.wrappedcommons.VectorElementVector;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalVectorDataSource {
  private final Projection projection;
  private final List<VectorElement> elements = new ArrayList<>();
  private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

  public LocalVectorDataSource(Projection projection) {
    this.projection = projection;
  }

  public LocalVectorDataSource(Projection projection, LocalSpatialIndexType spatialIndexType) {
    this(projection);
  }

  public Projection getProjection() {
    return projection;
  }

  public void add(VectorElement element) {
    synchronized (elements) {
      elements.add(element);
    }
    notifyElementsChanged();
  }

  public void addAll(VectorElementVector newElements) {
    synchronized (elements) {
      for (int i = 0; i < newElements.size(); i++) {
        elements.add(newElements.get(i));
      }
    }
    notifyElementsChanged();
  }

  /** False when the element was not in this source. */
  public boolean remove(VectorElement element) {
    boolean removed;
    synchronized (elements) {
      removed = elements.remove(element);
    }
    if (removed) {
      notifyElementsChanged();
    }
    return removed;
  }

  public void removeAll() {
    synchronized (elements) {
      elements.clear();
    }
    notifyElementsChanged();
  }

  /** A copy of the elements in the order they were added. */
  public VectorElementVector getAll() {
    VectorElementVector all = new VectorElementVector();
    synchronized (elements) {
      for (VectorElement element : elements) {
        all.add(element);
      }
    }
    return all;
  }

  /** The visible elements whose bounds meet the area in view. */
  public VectorElementVector loadElements(CullState cullState) {
    MapBounds view = cullState.getProjectionEnvelope(projection).getBounds();
    VectorElementVector result = new VectorElementVector();
    synchronized (elements) {
      for (VectorElement element : elements) {
        MapBounds bounds = element.getBounds();
        if (element.isVisible() && bounds != null
            && bounds.getMin().getX() <= view.getMax().getX() && bounds.getMax().getX() >= view.getMin().getX()
            && bounds.getMin().getY() <= view.getMax().getY() && bounds.getMax().getY() >= view.getMin().getY()) {
          result.add(element);
        }
      }
    }
    return result;
  }

  /** The map's layer list listens here to reload the layer (stand-in internal). */
  public void addChangeListener(Runnable listener) {
    changeListeners.add(listener);
  }

  /** Stand-in internal, see {@link #addChangeListener(Runnable)}. */
  public void removeChangeListener(Runnable listener) {
    changeListeners.remove(listener);
  }

  private void notifyElementsChanged() {
    for (Runnable listener : changeListeners) {
      listener.run();
    }
  }
}
