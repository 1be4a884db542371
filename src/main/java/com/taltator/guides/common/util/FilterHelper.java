/*
 * Builds a one-line, human-readable summary of a PoiFilter, adding one part for each criterion
 * that is set and joining the parts with a middle dot. The parts keep a fixed order: categories
 * and subtypes, collection, neighborhood, quoted search text, price tier names, and then the
 * near-me marker.
 */
package com.taltator.guides.common.util;

import com.taltator.android.lpshared.util.ListUtil;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.data.model.Subtype;
import com.taltator.guides.data.model.Type;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Texts describing a POI filter.
 */
public final class FilterHelper {

    /**
     * Names of the price tiers 0 to 3.
     */
    private static final String[] PRICE_TIERS = {"Free", "Budget", "Midrange", "Top end"};

    private FilterHelper() {
    }

    /**
     * One line naming what the filter narrows by, e.g. "Eating: French, Crêperie · Budget, Midrange
     * · Near me": the category (or its chosen subtypes), the collection, the neighborhood, the
     * searched text, the price tiers and the near-me sort. "" for a filter that narrows by nothing.
     */
    public static String getFilterDescription(PoiFilter filter) {
        List<String> parts = new ArrayList<>();
        if (filter == null) {
            return "";
        }

        List<String> typeNames = new ArrayList<>();
        if (!ListUtil.isEmpty(filter.getTypes())) {
            for (Type type : filter.getTypes()) {
                typeNames.add(type.getName());
            }
        }
        List<String> subtypeNames = new ArrayList<>();
        if (!ListUtil.isEmpty(filter.getSubtypes())) {
            for (Subtype subtype : filter.getSubtypes()) {
                subtypeNames.add(subtype.getName());
            }
        }
        // When both types and subtypes are set, they share one part: types [Eating] and subtypes
        // [French, Crêperie] give "Eating: French, Crêperie". Otherwise whichever list is
        // non-empty stands alone.
        if (!typeNames.isEmpty() && !subtypeNames.isEmpty()) {
            parts.add(join(typeNames, ", ") + ": " + join(subtypeNames, ", "));
        } else if (!typeNames.isEmpty()) {
            parts.add(join(typeNames, ", "));
        } else if (!subtypeNames.isEmpty()) {
            parts.add(join(subtypeNames, ", "));
        }

        if (filter.getCollection() != null) {
            parts.add(filter.getCollection().getName());
        }
        if (filter.getNeighborhood() != null) {
            parts.add(filter.getNeighborhood().getName());
        }
        if (!TextUtil.isEmpty(filter.getSearch())) {
            parts.add("\"" + filter.getSearch() + "\"");
        }

        if (!ListUtil.isEmpty(filter.getPrices())) {
            // Sorts a copy so the filter's own list is left untouched, and the tiers read cheapest
            // first whatever order they were picked in.
            List<Integer> prices = new ArrayList<>(filter.getPrices());
            Collections.sort(prices);
            List<String> priceNames = new ArrayList<>();
            for (Integer price : prices) {
                // Values outside 0 to 3 have no name and are dropped, so [2, 0, 7] gives "Free,
                // Midrange". If none remain, no price part is added.
                if (price != null && price >= 0 && price < PRICE_TIERS.length) {
                    priceNames.add(PRICE_TIERS[price]);
                }
            }
            if (!priceNames.isEmpty()) {
                parts.add(join(priceNames, ", "));
            }
        }

        // A location type of 0 is the only value that adds a part here.
        if (filter.getLocationType() == 0) {
            parts.add("Near me");
        }
        return join(parts, " \u00b7 ");
    }

    /**
     * Puts the separator only between items, so a single item comes back as itself and an empty
     * list as an empty string.
     */
    private static String join(List<String> items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
