package com.taltator.guides.lpactivities.ui;

/**
 * Where a list or detail of bookable activities was opened from (kept with the intent for the
 * analytics of the screen it opens).
 */
public enum ActivityDisplayLocation {
    COVER_360_VIA_ACTIVITY_DETAIL,
    POI_360_LIST
}
