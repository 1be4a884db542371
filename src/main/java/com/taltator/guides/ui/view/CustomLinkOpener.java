package com.taltator.guides.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.taltator.guides.common.app.IntentModel;
import com.taltator.guidesdatasource.cities.domain.model.CityModel;
import com.taltator.guidesdatasource.poi.domain.model.PoiModel;

/**
 * Opens a link of a narrative text: a link naming a POI (a poiId query parameter, as in the app's
 * deep links) opens that POI of the city; any other link opens in the app that shows it.
 */
public class CustomLinkOpener {

    private final Activity activity;

    public CustomLinkOpener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The POI id a link names, or null.
     */
    public static String poiId(String url) {
        Uri uri = Uri.parse(url);
        return uri.isHierarchical() ? uri.getQueryParameter("poiId") : null;
    }

    public void open(String url, CityModel city) {
        String poiId = poiId(url);
        Intent intent = poiId != null && city != null
                ? IntentModel.createCityIntent(activity, city, null, new PoiModel(poiId, null, 0, 0))
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
