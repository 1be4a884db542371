/*
 * Runnable that writes the given countries to InfoCache under cacheKey as a JSON array, in the
 * format GetCountriesFromCacheInteractor parses back.
 */
package com.taltator.luna.interactor;

import android.content.Context;

import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.data.cache.InfoCache;
import com.taltator.luna.data.model.LunaCountry;

import java.util.List;

/**
 * Set countries in the InfoCache as a background task.
 */
public class SetCountriesInCacheInteractor implements Runnable {
    List<LunaCountry> countries;
    private Context context;
    private String cacheKey;

    public SetCountriesInCacheInteractor(Context context, String cacheKey, List<LunaCountry> countries) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.countries = countries;
    }

    @Override
    public void run() {
        // toArray returns Object[], but the LunaCountry[] type tells Gson to write each element
        // with LunaCountry's fields.
        String propertiesSerialized = LunaAPIManager.getInstance().getGson().toJson(countries.toArray(), LunaCountry[].class);
        InfoCache.getInstance(context).put(cacheKey, propertiesSerialized);
    }
}
