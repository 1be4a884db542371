/*
 * Maps the current cursor row to a City, reading each field by column name through the inherited
 * getters, and decodes the geoShape and boundingBox columns, which hold JSON text, with the
 * injected Gson.
 */
package com.taltator.guides.data.cache.delegate;

import android.database.Cursor;

import com.google.gson.Gson;
import com.taltator.guides.common.pojo.BoundingBox;
import com.taltator.guides.common.pojo.GeoShape;
import com.taltator.guides.data.model.City;

public class CityCursorDelegate extends CursorDelegate<City> {

    private Gson gson;

    public CityCursorDelegate(Cursor cursor, Gson gson) {
        super(cursor);
        this.gson = gson;
    }

    @Override
    protected City createObject() {
        return buildCity();
    }

    protected City buildCity() {
        City city = new City();

        city.setId(getString("cityId"));
        city.setName(getString("name"));
        city.setShortDescription(getString("shortDescription"));
        city.setLongDescriptionId(getString("longDescriptionId"));
        // A missing column gives null from getString, and Gson's fromJson returns null for null
        // input, so the shape is then null rather than an error.
        city.setGeoShape(gson.fromJson(getString("geoShape"), GeoShape.class));
        city.setBoundingBox(gson.fromJson(getString("boundingBox"), BoundingBox.class));
        city.setTimezone(getString("timeZone"));
        city.setLanguage(getString("language"));
        city.setCurrency(getString("currency"));
        city.setHighlightCollectionId(getString("highlightCollectionId"));
        // A missing or NULL hasTransitMap column reads as false; only a stored 1 gives true.
        city.setTransitMapAvailable(getBoolean("hasTransitMap"));
        city.setImageUrl(getString("url"));
        city.setCropDetails(getString("cropDetails"));
        city.setImageStrapline(getString("strapline"));

        return city;
    }
}
