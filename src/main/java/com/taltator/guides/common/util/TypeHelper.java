package com.taltator.guides.common.util;

import com.taltator.guides.R;

/**
 * Map marker art per POI type. The type is a POI's icon id: either the icon ids of the city
 * databases (camera, knife-fork, wink, gift, hire, lightning) or the marker names the map styles
 * use (see, eat, drink, shop, do, sleep, transport, general). Unknown ids get the general marker.
 */
public class TypeHelper {

    /**
     * The marker shown over a POI's map snapshot; the same art as the map's highlighted marker.
     */
    public static int getMarkerResource(String typeIconId) {
        return getSelectedMarkerIcon(typeIconId);
    }

    public static int getSmallMarkerIcon(String typeIconId) {
        switch (getMarkerType(typeIconId)) {
            case "see":
                return R.drawable.ic_marker_see_small;
            case "eat":
                return R.drawable.ic_marker_eat_small;
            case "drink":
                return R.drawable.ic_marker_drink_small;
            case "shop":
                return R.drawable.ic_marker_shop_small;
            case "do":
                return R.drawable.ic_marker_do_small;
            case "sleep":
                return R.drawable.ic_marker_sleep_small;
            case "transport":
                return R.drawable.ic_marker_transport_small;
            default:
                return R.drawable.ic_marker_general_small;
        }
    }

    public static int getMarkerIcon(String typeIconId) {
        switch (getMarkerType(typeIconId)) {
            case "see":
                return R.drawable.ic_marker_see;
            case "eat":
                return R.drawable.ic_marker_eat;
            case "drink":
                return R.drawable.ic_marker_drink;
            case "shop":
                return R.drawable.ic_marker_shop;
            case "do":
                return R.drawable.ic_marker_do;
            case "sleep":
                return R.drawable.ic_marker_sleep;
            case "transport":
                return R.drawable.ic_marker_transport;
            default:
                return R.drawable.ic_marker_general;
        }
    }

    public static int getSelectedMarkerIcon(String typeIconId) {
        switch (getMarkerType(typeIconId)) {
            case "see":
                return R.drawable.ic_marker_see_selected;
            case "eat":
                return R.drawable.ic_marker_eat_selected;
            case "drink":
                return R.drawable.ic_marker_drink_selected;
            case "shop":
                return R.drawable.ic_marker_shop_selected;
            case "do":
                return R.drawable.ic_marker_do_selected;
            case "sleep":
                return R.drawable.ic_marker_sleep_selected;
            case "transport":
                return R.drawable.ic_marker_transport_selected;
            default:
                return R.drawable.ic_marker_general_selected;
        }
    }

    /**
     * The marker name for an icon id, case-insensitive; "general" for null or unknown ids.
     */
    private static String getMarkerType(String typeIconId) {
        if (typeIconId == null) {
            return "general";
        }
        switch (typeIconId.toLowerCase()) {
            case "see":
            case "camera":
                return "see";
            case "eat":
            case "knife-fork":
                return "eat";
            case "drink":
            case "wink":
                return "drink";
            case "shop":
            case "gift":
                return "shop";
            case "do":
            case "hire":
            case "lightning":
                return "do";
            case "sleep":
                return "sleep";
            case "transport":
                return "transport";
            default:
                return "general";
        }
    }
}
