package com.taltator.guides.common.util;

import android.content.Intent;
import android.net.Uri;

import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.model.Poi;

import java.util.Locale;

import timber.log.Timber;

public class PoiDirectionHelper {
  public static void openDirections(Poi poi) {
    try {
    // A geo: query for the POI's position, labelled with its name: any installed map app can
    // show it and route to it.
    String mapsUriString = "geo:0,0?q=%f,%f(%s)";
    mapsUriString =
        String.format(Locale.ENGLISH, mapsUriString, poi.getLat(), poi.getLon(), Uri.encode(poi.getName()));
    Intent mapsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUriString));
    mapsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (mapsIntent.resolveActivity(GuidesApplication.getContext().getPackageManager()) != null) {
      GuidesApplication.getContext().startActivity(mapsIntent);
    }
    }catch (Exception e){
      Timber.d(e, "Failed to show directions exception %s", e);
    }
  }
}
