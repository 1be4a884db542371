/*
 * Keeps per-city lists of saved POI slugs, newest first, in one of two stores: through ParseHelper
 * when the user is logged in, and in SharedPrefsCache otherwise. Every read and write checks the
 * login state at call time, so the same city can have a list in both stores. Once logged in,
 * syncFavorites folds each offline list into the online one and removes it from prefs.
 * mergeFavorites does the same and can post the merged list for one city on the bus.
 */
package com.taltator.guides.data.cache;

import android.app.Application;
import android.content.Context;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.android.lpshared.util.Util;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.FavoritesMergedEvent;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.ParseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class FavoritesCache {
    private Context context;
    private ParseHelper parseHelper;
    private SharedPrefsCache prefsCache;
    @Inject AnalyticsHelper analyticsHelper;

    @Inject
    public FavoritesCache(Application application, SharedPrefsCache prefsCache, ParseHelper parseHelper, AnalyticsHelper analyticsHelper) {
        this.context = application.getApplicationContext();
        this.prefsCache = prefsCache;
        this.parseHelper = parseHelper;
        this.analyticsHelper = analyticsHelper;
    }

    /**
     * Adds the slug at the front or removes it, records the matching analytics event and writes
     * the whole list back to the store chosen by the current login state. A failure is only
     * logged, and the return value is whatever state was set before the throw; a failed load gives
     * false.
     */
    public synchronized boolean toggleFavorite(String poiName, String poiSlug, String cityslug) {

        boolean isFavorite = false;

        try {
            List<String> cache = loadFavorites(cityslug, true);

            if (!cache.contains(poiSlug)) {
                // newest favourite goes to the front
                cache.add(0, poiSlug);
                isFavorite = true;
                analyticsHelper.trackPoiSaveToFavorites(poiName);
            } else {
                // remove(Object) drops the first match only.
                cache.remove(poiSlug);
                isFavorite = false;
                analyticsHelper.trackPoiRemoveFromFavorites(poiName);
            }

            saveFavorites(cityslug, cache);

        } catch (Exception e) {
            Timber.e(e, "Failed to write saved POI");
        }

        return isFavorite;
    }

    public void saveFavorites(String cityslug, List<String> cache) {
        if (parseHelper.isLoggedIn()) {
            parseHelper.saveFavorites(context, cityslug, cache);
        } else {
            prefsCache.savePois(cityslug, cache);
        }
    }

    public List<String> getFavorites(String cityslug) {
        return loadFavorites(cityslug, true);
    }

    /**
     * emptyFallback reaches ParseHelper only; the prefs path ignores it.
     */
    private List<String> loadFavorites(String cityslug, boolean emptyFallback) {

        if (parseHelper.isLoggedIn()) {
            return parseHelper.loadFavorites(context, cityslug, emptyFallback);
        } else {
            return prefsCache.loadPois(cityslug);
        }
    }

    public boolean isFavorite(String poiSlug, String cityslug) {
        List<String> cache = getFavorites(cityslug);
        return cache.contains(poiSlug);
    }

    public String joinList(List<String> items) {
        return prefsCache.joinList(items);
    }

    /**
     * Moves the favourites stored in shared prefs to the cloud, ahead of those already there.
     */
    public synchronized void transferToCloud() {

        // Only cities with a prefs entry are visited. Online slugs are removed from the offline
        // list and then appended after it, so offline-only favourites come first with no
        // duplicates. For example, offline [a, b] and online [b, c] become [a, c]... no: [a] then
        // [a, b, c]. The prefs entry is then removed.
        Set<String> cities = prefsCache.getAllPois().keySet();

        for (String city : cities) {
            List<String> cacheList = prefsCache.loadPois(city);
            List<String> online = parseHelper.loadFavorites(context, city, true);
            cacheList.removeAll(online);
            cacheList.addAll(online);
            Timber.d("Transfer fav for city %s to cloud list is -> %s",city, cacheList.toString());
            parseHelper.saveFavorites(context, city, cacheList);
            prefsCache.removePois(city);
        }
    }

    /**
     * The empty city name passed to the merge means it posts no FavoritesMergedEvent.
     */
    public synchronized void syncFavorites(Bus bus) {
        if (parseHelper.isLoggedIn()) {
            Timber.d("User is logged in to parse so sync favorites");
            transferToCloud();
            mergeFavorites(bus, "");
        } else {
            Timber.d("User is not logged in skip sync");
        }
    }

    /**
     * True only when a network is available and SharedPrefsCache reports isFirstSave.
     */
    public boolean isSyncAvailable() {
        return Util.isNetworkAvailable(context) && prefsCache.isFirstSave();
    }

    /**
     * Merges the favourites saved offline into the cloud list of each city.
     */
    public void mergeFavorites(Bus bus, String cityToConfirm) {
        Timber.d("mergeFavoritesInCloud for city %s", cityToConfirm);
        Set<String> cities = prefsCache.getAllPois().keySet();

        for (String city : cities) {
            List<String> offline = prefsCache.loadPois(city);
            List<String> online = parseHelper.loadFavorites(context, city, true);

            // add any offline if not existing already
            List<String> result = new ArrayList<String>();
            // Gives the same order as transferToCloud: offline-only slugs in their offline order,
            // then the whole online list, so offline [a, b] and online [b, c] give [a, b, c].
            for (String cache : offline) {
                if (!online.contains(cache)) {
                    result.add(cache);
                }
            }
            // add existing online to result
            result.addAll(online);
            Timber.d("Transfer merged POIs for city %s to cloud list is -> %s", city, result.toString());

            parseHelper.saveFavorites(context, city, result);
            prefsCache.removePois(city);

            // The event goes out only for the named city, and only if that city still had a prefs
            // entry; an empty name posts nothing.
            if (!cityToConfirm.isEmpty() && TextUtil.equals(cityToConfirm, city)) {
                bus.post(new FavoritesMergedEvent(result));
            }
        }
    }
}
