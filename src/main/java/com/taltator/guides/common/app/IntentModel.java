package com.taltator.guides.common.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;

import com.taltator.guides.R;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.data.model.ReportInfoModel;
import com.taltator.guides.di.newer.NewerAppObjects;
import com.taltator.guides.lpactivities.ui.ActivityDisplayLocation;
import com.taltator.guides.lpactivities.ui.QueryType;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.guides.ui.activity.PoiActivity;
import com.taltator.guidesdatasource.cities.domain.model.CityModel;
import com.taltator.guidesdatasource.cities.domain.response.experience.ExperienceResponse;
import com.taltator.guidesdatasource.poi.domain.model.PoiModel;
import com.taltator.lpmodels.bookmarks.LpActivity;

import java.util.ArrayList;

/**
 * The intents the newer screens start: report an issue (an e-mail to the app's support address),
 * a city or POI screen of the app, a bookable activity's page, the city's places.
 */
public final class IntentModel {

    private IntentModel() {
    }

    /**
     * An e-mail to the support address about the content: the title as subject, what it is about
     * (city, narrative, POI, app version) and the optional message in the text.
     */
    public static Intent createReportIssueIntent(Context context, String title, String message, String email,
            ReportInfoModel reportInfo) {
        String address = email != null ? email : context.getString(R.string.report_issue_email);
        StringBuilder text = new StringBuilder();
        if (message != null) {
            text.append(message).append("\n\n");
        }
        text.append("City: ").append(reportInfo.getCityId()).append('\n');
        if (reportInfo.getNarrativeId() != null) {
            text.append("Narrative: ").append(reportInfo.getNarrativeId()).append('\n');
        }
        if (reportInfo.getPoiId() != null) {
            text.append("POI: ").append(reportInfo.getPoiId()).append('\n');
        }
        try {
            text.append("App version: ")
                    .append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName)
                    .append('\n');
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app's own package is always there
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        return intent;
    }

    /**
     * The POI's screen when a POI of the city is given (and found in the city's database), else the
     * city's screen.
     */
    public static Intent createCityIntent(Context context, CityModel city, String source, PoiModel poi) {
        if (poi != null) {
            CityDatabaseHelper helper = NewerAppObjects.cityDatabaseAdapter().getDatabaseHelper(city.getCityId());
            City cityData = helper.getCityDao().getCity(city.getCityId());
            Poi poiData = helper.getPoiDao().loadPoi(poi.getPoiId());
            if (cityData != null && poiData != null) {
                return PoiActivity.createIntent(context, cityData, poiData);
            }
        }
        return MainActivity.createIntent(context, city.getCityId(), city.getName(), city.getContinentName());
    }

    /**
     * The booking page of a bookable activity.
     */
    public static Intent createActivityDetailIntent(Context context, String cityId, LpActivity activity,
            ActivityDisplayLocation displayLocation, ExperienceResponse experience) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getUrl()));
        intent.putExtra("extra:city_id", cityId);
        intent.putExtra("extra:display_location", displayLocation.name());
        return intent;
    }

    /**
     * The city's screen (its places), with what the list is asked for: the POI and its type, or the
     * city's places, and the related experiences.
     */
    public static Intent createPoiListIntent(Context context, String poiId, String poiType, String cityId,
            QueryType queryType, ActivityDisplayLocation displayLocation, ArrayList<? extends Parcelable> relatedExperiences) {
        NavCity city = NewerAppObjects.navCityCache().loadCity(cityId);
        Intent intent = MainActivity.createIntent(context, cityId, city != null ? city.getName() : null,
                city != null && city.getContinent() != null ? city.getContinent().getName() : null);
        intent.putExtra("extra:poi", poiId);
        intent.putExtra("extra:poi:type", poiType);
        intent.putExtra("extra:query_type", queryType.name());
        intent.putExtra("extra:display_location", displayLocation.name());
        intent.putParcelableArrayListExtra("extra:related_experiences", relatedExperiences);
        return intent;
    }
}
