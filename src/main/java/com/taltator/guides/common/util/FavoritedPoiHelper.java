package com.taltator.guides.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class FavoritedPoiHelper {

    /**
     * Keyed by city id. Each value maps a POI id to an Integer and lives for the whole process.
     */
    private static Map<String, Map<Long, Integer>> cityMaps = new HashMap<>();

    /**
     * This method gets the top results set for particular city, creating an empty one if none exists
     * @param cityId target City
     * @return Map of top results
     */
    public static Map<Long, Integer> getSortedMap(String cityId) {
        Map<Long, Integer> map = null;
        if (cityMaps.containsKey(cityId)) {
            Timber.d("Sorted map for city %s exists", cityId);
            map = cityMaps.get(cityId);
        } else {
            Timber.d("Sorted map for city doesn't %s exists so created empty", cityId);
            // The empty map is stored before it is returned, so callers that fill it update the
            // cache directly.
            map = new HashMap<>();
            cityMaps.put(cityId, map);
        }
        return map;
    }

    /**
     * This method sets the top results set for particular city
     * @param cityId target City
     * @param map Map of top results
     */
    public static void setSortedMap(String cityId, Map<Long, Integer> map) {
        // Replaces any earlier map for the city. The caller's map is stored as given, so its later
        // changes show here.
        cityMaps.put(cityId, map);
    }

    /**
     * This checks if given POI is among the first limit / 20 keys of the city's top results
     * @param cityId target City
     * @param poiId target POI
     * @param limit value whose twentieth part gives the number of top results to check
     * @return true if POI is among them or false otherwise
     */
    public static boolean containsFavoritedPoi(String cityId, long poiId, long limit) {
        Map<Long, Integer> map = getSortedMap(cityId);
        // An absent POI returns before any keys are copied.
        if(!map.containsKey(poiId)) {
            return false;
        } else {
            // A key's position is the map's key iteration order.
            ArrayList<Long> keys = new ArrayList<>(map.keySet());
            // The limit is divided by 20 and truncated, then capped at the key count. For example,
            // limit 100 checks 5 keys and limit 19 checks none.
            long itemsToFetch = (long) (limit / 20f);
            itemsToFetch = (itemsToFetch > keys.size()) ? keys.size() : itemsToFetch;
            for(int i = 0; i < itemsToFetch; i++) {
                // The Long is unboxed, so ids compare by value.
                if(keys.get(i) == poiId) {
                    return true;
                }
            }
        }
        return false;
    }
}
