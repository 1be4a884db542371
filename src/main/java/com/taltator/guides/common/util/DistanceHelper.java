package com.taltator.guides.common.util;

import android.content.res.Resources;
import android.graphics.PointF;

import com.taltator.android.lpshared.util.DistanceUtil;
import com.taltator.guides.R;

public class DistanceHelper {
  /**
   * Builds the distance string from the metric or imperial resource format (the unit the settings
   * hold: SharedPrefsCache.getMetricDistance()).
   */
  public static String getDistanceText(boolean isMetric, Resources resources, PointF userGeocoord,
      PointF poiGeocoord) {

    float geodDistance = DistanceUtil.getDistance(userGeocoord, poiGeocoord);

    // metric distances are the computed distance multiplied by 1.6
    String formattedDistance;
    if (isMetric) {
      // For example, a computed distance of 2.5 is formatted as 4.0 with the metric string and as
      // 2.5 with the imperial one.
      formattedDistance =
          String.format(resources.getString(R.string.distance_metric),
              Double.valueOf(geodDistance * 1.6));

    } else {
      formattedDistance =
          String.format(resources.getString(R.string.distance_imperial),
              Float.valueOf(geodDistance));
    }
    return formattedDistance;
  }
}
