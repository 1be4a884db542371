/*
 * Loads city rows from the SQLite database as NavCity objects, each joined with its country and
 * continent names, an image URL and the crop details of that image's crop of type 1740x2610. Every
 * method builds the same select-and-join statement with a different WHERE clause and passes the
 * cursor, with the Gson instance, to a cursor delegate. It then copies out the rows and closes the
 * delegate. The two full-list loaders append a placeholder entry at the end, and
 * loadDownloadableCities calls loadAllCities when its own query throws. setDatabase swaps the
 * handle that every later query uses.
 */
package com.taltator.guides.data.cache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.gson.Gson;
import com.taltator.guides.data.cache.delegate.NavCityCursorDelegate;
import com.taltator.guides.data.model.NavCity;

import java.util.List;

import javax.inject.Inject;

public class NavCityCache {
    /**
     * Package-visible and replaceable through setDatabase; each query reads whichever handle this
     * holds when it is called.
     */
    SQLiteDatabase database;
    private Gson gson;

    @Inject
    public NavCityCache(SQLiteDatabase database, Gson gson) {
        this.database = database;
        this.gson = gson;
    }

    /**
     * Lets a caller hand in a new handle, such as the one NavDatabaseHelper.reopenDatabase
     * returns, without rebuilding this cache.
     */
    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public List<NavCity> loadAllCities() {
        // GROUP BY c.cityId keeps one row per city even when several images share its parentId.
        // The LEFT JOINs keep cities that have no country, continent, image or crop, and leave
        // those columns null.
        NavCityCursorDelegate delegate = new NavCityCursorDelegate(database.rawQuery(
                "SELECT c.*, cou.name AS countryName, "
                        + " i.url, con.name AS continentName, ic.cropDetails"
                        + " FROM City c "
                        + " LEFT JOIN Country cou ON c.countryId = cou.countryId"
                        + " LEFT JOIN Continent con ON c.continentId = con.continentId"
                        + " LEFT JOIN Image i ON  i.parentId = c.cityId"
                        + " LEFT JOIN ImageCrop ic ON ic.imageId = i.imageId AND ic.cropType = '1740x2610' "
                        + " WHERE c.availableForDownload = 1 "
                        + " GROUP BY c.cityId ORDER BY c.name", null), gson);
        List<NavCity> cities = delegate.getAll();
        delegate.close();
        // After the real cities a placeholder named Next City? with NOT_DOWNLOADED state is
        // appended, so the list holds at least that entry and the placeholder sits last, outside
        // the name ordering.
        NavCity city = new NavCity();
        city.setDownloadState(NavCity.DownloadState.NOT_DOWNLOADED);
        city.setName("Next City?");
        cities.add(city);
        return cities;
    }

    public List<NavCity> loadDownloadableCities() {
        List<NavCity> cities = null;
        try {
            // Widens the filter to cities flagged for non-production download as well. The
            // placeholder is appended here too, so both this path and the fallback end with it.
            NavCityCursorDelegate delegate = new NavCityCursorDelegate(database.rawQuery(
                    "SELECT c.*, cou.name AS countryName, "
                            + " i.url, con.name AS continentName, ic.cropDetails"
                            + " FROM City c "
                            + " LEFT JOIN Country cou ON c.countryId = cou.countryId"
                            + " LEFT JOIN Continent con ON c.continentId = con.continentId"
                            + " LEFT JOIN Image i ON  i.parentId = c.cityId"
                            + " LEFT JOIN ImageCrop ic ON ic.imageId = i.imageId AND ic.cropType = '1740x2610' "
                            + " WHERE c.availableForDownload = 1 "
                            + " OR c.availableForDownloadNonProductionOnly = 1 "
                            + " GROUP BY c.cityId ORDER BY c.name", null), gson);
            cities = delegate.getAll();
            delegate.close();
            NavCity city = new NavCity();
            city.setDownloadState(NavCity.DownloadState.NOT_DOWNLOADED);
            city.setName("Next City?");
            cities.add(city);
        } catch (SQLiteException exception) {
            // falls back when the database has no non-production column
            cities = loadAllCities();
        }
        return cities;
    }

    public NavCity loadCity(String cityId) {
        String[] params = new String[]{cityId};
        // cityId is bound as a parameter and the first row is taken. No availability filter
        // applies, so any stored city can be loaded by id.
        NavCityCursorDelegate delegate = new NavCityCursorDelegate(database.rawQuery(
                "SELECT c.*, cou.name AS countryName, "
                        + " i.url, con.name AS continentName, ic.cropDetails"
                        + " FROM City c "
                        + " LEFT JOIN Country cou ON c.countryId = cou.countryId"
                        + " LEFT JOIN Continent con ON c.continentId = con.continentId"
                        + " LEFT JOIN Image i ON  i.parentId = c.cityId"
                        + " LEFT JOIN ImageCrop ic ON ic.imageId = i.imageId AND ic.cropType = '1740x2610' "
                        + " WHERE c.cityId = ? GROUP BY c.cityId",
                params), gson);
        NavCity city = delegate.getFirst();
        delegate.close();
        return city;
    }

    public List<NavCity> loadCitiesByContinent(String continentId) {
        String[] params = new String[]{continentId};
        // Returns only downloadable cities of the given continent, sorted by name, and without the
        // placeholder that the full lists carry.
        NavCityCursorDelegate delegate = new NavCityCursorDelegate(database.rawQuery(
                "SELECT c.*, cou.name AS countryName, "
                        + " i.url, con.name AS continentName, ic.cropDetails"
                        + " FROM City c "
                        + " LEFT JOIN Country cou ON c.countryId = cou.countryId"
                        + " LEFT JOIN Continent con ON c.continentId = con.continentId"
                        + " LEFT JOIN Image i ON  i.parentId = c.cityId"
                        + " LEFT JOIN ImageCrop ic ON ic.imageId = i.imageId AND ic.cropType = '1740x2610' "
                        + " WHERE c.availableForDownload = 1 "
                        + " AND c.continentId = ? "
                        + " GROUP BY c.cityId ORDER BY c.name",
                params), gson);
        List<NavCity> cities = delegate.getAll();
        delegate.close();
        return cities;
    }

    public List<NavCity> searchCities(String query) {
        // The same pattern is bound twice, once for the city name and once for the country name.
        // For example, query par matches a city named Paris or any city in a country whose name
        // contains par, and no availability filter applies.
        String[] params = new String[]{"%" + query + "%", "%" + query + "%"};
        // Higher availableForDownload values sort first, so with values 1 and 0 the downloadable
        // cities come first, each group ordered by name.
        NavCityCursorDelegate delegate = new NavCityCursorDelegate(database.rawQuery(
                "SELECT c.*, cou.name AS countryName, "
                        + " i.url, con.name AS continentName, ic.cropDetails"
                        + " FROM City c "
                        + " LEFT JOIN Country cou ON c.countryId = cou.countryId"
                        + " LEFT JOIN Continent con ON c.continentId = con.continentId"
                        + " LEFT JOIN Image i ON  i.parentId = c.cityId"
                        + " LEFT JOIN ImageCrop ic ON ic.imageId = i.imageId AND ic.cropType = '1740x2610' "
                        + " WHERE c.name LIKE ? "
                        + " OR cou.name LIKE ? "
                        + " GROUP BY c.cityId ORDER BY c.availableForDownload DESC, "
                        + " c.name", params), gson);
        List<NavCity> cities = delegate.getAll();
        delegate.close();
        return cities;
    }
}
