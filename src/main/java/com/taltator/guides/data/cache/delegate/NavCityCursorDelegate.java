/*
 * Maps one cursor row, which carries country and continent columns alongside the city's own, to a
 * NavCity. It builds nested NavCountry and NavContinent values from those flat columns and decodes
 * the boundingBox JSON with the injected Gson.
 */
package com.taltator.guides.data.cache.delegate;

import android.database.Cursor;

import com.google.gson.Gson;
import com.taltator.guides.common.pojo.BoundingBox;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.data.model.NavContinent;
import com.taltator.guides.data.model.NavCountry;

public class NavCityCursorDelegate extends CursorDelegate<NavCity> {

    private Gson gson;

    public NavCityCursorDelegate(Cursor cursor, Gson gson) {
        super(cursor);
        this.gson = gson;
    }

    @Override
    protected NavCity createObject() {
        return buildNavCity();
    }

    protected NavCity buildNavCity() {

        NavCity navCity = new NavCity();
        navCity.setId(getString("cityId"));
        navCity.setName(getString("name"));
        navCity.setShortDescription(getString("shortDescription"));
        // continentId is read twice, once as the country's continent link and once for the
        // continent itself, so both nested objects carry the same id.
        navCity.setCountry(new NavCountry(getString("countryId"), getString("countryName"), getString("continentId")));
        navCity.setContinent(new NavContinent(getString("continentId"), getString("continentName")));
        // An absent boundingBox column passes null to fromJson, which returns null.
        navCity.setBoundingBox(gson.fromJson(getString("boundingBox"), BoundingBox.class));
        // availableForDownload and hasTransitMap read as false when absent or NULL.
        navCity.setDownloadable(getBoolean("availableForDownload"));
        navCity.setTimezone(getString("timeZone"));
        navCity.setLanguage(getString("language"));
        navCity.setCurrency(getString("currency"));
        navCity.setImageUrl(getString("url"));
        navCity.setCropDetails(getString("cropDetails"));
        navCity.setHasTransitMap(getBoolean("hasTransitMap"));

        return navCity;
    }
}
