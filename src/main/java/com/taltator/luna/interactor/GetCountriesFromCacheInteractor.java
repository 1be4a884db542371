/*
 * Runnable that loads the country list as a JSON array string from InfoCache under cacheKey, or
 * from the bundled luna_countries resource when the cache returns null. It parses the string with
 * the LunaAPIManager Gson into LunaCountry objects and posts them in a LunaCountriesEvent carrying
 * tag on the default EventBus. The event is posted from whatever thread runs the task, and
 * subscribers tell requests apart by tag.
 */
package com.taltator.luna.interactor;

import android.content.Context;

import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.R;
import com.taltator.luna.common.event.LunaCountriesEvent;
import com.taltator.android.lpshared.util.Util;
import com.taltator.luna.data.cache.InfoCache;
import com.taltator.luna.data.model.LunaCountry;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Get countries from InfoCache as a background task.
 */
public class GetCountriesFromCacheInteractor implements Runnable {
    private Context context;
    private String tag;
    private String cacheKey;

    public GetCountriesFromCacheInteractor(Context context, String tag, String cacheKey) {
        this.context = context;
        this.tag = tag;
        this.cacheKey = cacheKey;
    }

    @Override
    public void run() {
        String countriesCached = InfoCache.getInstance(context).get(cacheKey);
        if (countriesCached == null) {
            // cache empty: fall back to the bundled country list
            countriesCached = Util.readRawResource(context, R.raw.luna_countries);
        }

        List<LunaCountry> countries = new ArrayList<>();
        // Arrays.asList is fixed-size; copying into an ArrayList gives subscribers a list they can
        // add to or remove from.
        countries.addAll(Arrays.asList(LunaAPIManager.getInstance().getGson().fromJson(countriesCached, LunaCountry[].class)));
        EventBus.getDefault().post(new LunaCountriesEvent(tag, countries));

    }
}
