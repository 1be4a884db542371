/*
 * Maps one cursor row to a Neighborhood, reading its text fields by column name and decoding the
 * geoShape column's JSON into a GeoShape with the injected Gson.
 */
package com.taltator.guides.data.cache.delegate;

import android.database.Cursor;

import com.google.gson.Gson;
import com.taltator.guides.common.pojo.GeoShape;
import com.taltator.guides.data.model.Neighborhood;

public class NeighborhoodCursorDelegate extends CursorDelegate<Neighborhood> {

    private Gson gson;

    public NeighborhoodCursorDelegate(Cursor cursor, Gson gson) {
        super(cursor);
        this.gson = gson;
    }

    @Override
    protected Neighborhood createObject() {
        return buildNeighborhood();
    }

    protected Neighborhood buildNeighborhood() {
        Neighborhood neighborhood = new Neighborhood();

        neighborhood.setId(getString("neighborhoodId"));
        neighborhood.setName(getString("name"));
        neighborhood.setShortDescription(getString("shortDescription"));
        neighborhood.setLongDescriptionId(getString("longDescriptionId"));
        // An absent geoShape column passes null to fromJson, which returns null, leaving the
        // neighborhood without a shape.
        neighborhood.setGeoShape(gson.fromJson(getString("geoShape"), GeoShape.class));
        // The gettingThere field is filled from the gettingThereAndAway column.
        neighborhood.setGettingThere(getString("gettingThereAndAway"));
        neighborhood.setTopTips(getString("topTips"));
        neighborhood.setHighlightCollectionId(getString("highlightCollectionId"));

        return neighborhood;
    }
}
