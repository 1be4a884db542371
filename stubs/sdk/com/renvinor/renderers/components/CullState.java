/*
 * Stand-in for the renvinor map SDK (a native vector-map renderer no registry serves): only the
 * members this app calls. What the view shows when it asks a data source for its
 * elements: the visible area in the map's base projection.
 */
package com.renvinor.renderers.components;

import com.renvinor.core.MapBounds;
import com.renvinor.core.MapEnvelope;
import com.renvinor.core.MapPos;
import com.renvinor.projections.Projection;

public class CullState {
  private final MapBounds baseBounds;
  private final Projection baseProjection;

  /** Made by the map view for each culling pass (stand-in internal). */
  public CullState(MapBounds baseBounds, Projection baseProjection) {
    this.baseBounds = baseBounds;
    this.baseProjection = baseProjection;
  }

  /** The visible area in the given projection (corners converted through WGS84). */
  public MapEnvelope getProjectionEnvelope(Projection projection) {
    if (projection == baseProjection) {
      return new MapEnvelope(baseBounds);
    }
    MapPos min = projection.fromWgs84(baseProjection.toWgs84(baseBounds.getMin()));
    MapPos max = projection.fromWgs84(baseProjection.toWgs84(baseBounds.getMax()));
    return new MapEnvelope(new MapBounds(min, max));
  }
}
