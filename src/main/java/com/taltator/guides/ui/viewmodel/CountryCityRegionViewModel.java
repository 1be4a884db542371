/*
 * Holds the continent the caller picks and, on loadCountries, reads that continent's countries and
 * their city names from the cities database in a single joined query. The flat rows are grouped
 * into CountryModel objects, and the result is kept for getCountries. Each load sets
 * countriesChanged to true so observers know to read the list again. setContinent must run before
 * loadCountries; with no continent set, the load yields an empty list.
 */
package com.taltator.guides.ui.viewmodel;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.taltator.guidesdatasource.cities.domain.model.ContinentModel;
import com.taltator.guidesdatasource.cities.domain.model.CountryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries of a continent (A–Z) with their cities, from the cities database.
 */
public class CountryCityRegionViewModel extends ViewModel {

    /**
     * Hands out the cities database as it is open now.
     */
    public interface DatabaseProvider {
        SQLiteDatabase get();
    }

    /**
     * Asked for the database on every load, so the view model never holds a database handle of its
     * own.
     */
    private final DatabaseProvider databaseProvider;
    private final MutableLiveData<Boolean> countriesChanged = new MutableLiveData<>();
    private ContinentModel continent;
    /**
     * Null until the first loadCountries; each load replaces it with a new list rather than
     * changing the old one.
     */
    private List<CountryModel> countries;

    public CountryCityRegionViewModel(DatabaseProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public void setContinent(ContinentModel continent) {
        this.continent = continent;
    }

    public ContinentModel getContinent() {
        return continent;
    }

    public List<CountryModel> getCountries() {
        return countries;
    }

    /** Posts true each time the countries were (re)loaded. */
    public LiveData<Boolean> getCountriesChanged() {
        return countriesChanged;
    }

    /**
     * Loads the countries of the continent sorted by name, each with its cities sorted by name.
     */
    public void loadCountries() {
        List<CountryModel> loaded = new ArrayList<>();
        if (continent != null) {
            String sql = "SELECT Country.countryId, Country.name, City.name FROM Country"
                    + " LEFT JOIN City ON City.countryId = Country.countryId"
                    + " WHERE Country.continentId = ? ORDER BY Country.name, City.name";
            // Try-with-resources closes the cursor even when reading a row throws.
            try (Cursor cursor = databaseProvider.get().rawQuery(sql, new String[] {continent.getContinentId()})) {
                String countryId = null;
                List<String> cities = null;
                // Rows are sorted by country name and then city name, so all rows of one country
                // come together. A new CountryModel starts whenever the id differs from the
                // previous row's: rows (FR, France, Lyon), (FR, France, Paris), (IT, Italy, null)
                // give France [Lyon, Paris] and Italy [].
                while (cursor.moveToNext()) {
                    if (!cursor.getString(0).equals(countryId)) {
                        countryId = cursor.getString(0);
                        cities = new ArrayList<>();
                        // The model keeps this same list object, so the cities appended by later
                        // rows show up in it.
                        loaded.add(new CountryModel(countryId, cursor.getString(1), cities));
                    }
                    // The LEFT JOIN gives a country with no cities one row whose city is null;
                    // skipping that row leaves its city list empty.
                    if (!cursor.isNull(2)) {
                        cities.add(cursor.getString(2));
                    }
                }
            }
        }
        countries = loaded;
        // LiveData.setValue must run on the main thread, so loadCountries, query included, must be
        // called from there.
        countriesChanged.setValue(true);
    }
}
