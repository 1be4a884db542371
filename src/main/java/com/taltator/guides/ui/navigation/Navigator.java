/*
 * Starts screens, dialogs and external apps for one activity and sets the transition animations
 * that follow. Screen intents are built from the application context and started through the held
 * activity. An animate method then calls overridePendingTransition, which Android applies to the
 * activity start or finish just made, so the animate call must come right after it. External
 * intents for dialing, the store and web links are started only when some app can handle them.
 */
package com.taltator.guides.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.common.util.PoiDirectionHelper;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Language.Section;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.ui.activity.CityNotifyDialogFragment;
import com.taltator.guides.ui.activity.FilterActivity;
import com.taltator.guides.ui.activity.LanguageSectionActivity;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.guides.ui.activity.PoiActivity;
import com.taltator.guides.ui.activity.PoiMapActivity;
import com.taltator.guides.ui.activity.SettingActivity;
import com.taltator.guides.ui.activity.TransitMapActivity;
import com.taltator.guides.ui.fragment.CitiesSearchFragment;
import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.LunaLoginManager;
import com.taltator.luna.common.pojo.LunaSuccessData;
import com.taltator.luna.common.pojo.LunaWelcomeData;

import javax.inject.Inject;

import timber.log.Timber;

public class Navigator {

    /**
     * Filled through the application component in the constructor, not by the activity that
     * creates this object.
     */
    @Inject LunaAPIManager lunaApiManager;

    private AppCompatActivity activity;
    private Context context;

    /**
     * The activity must be an AppCompatActivity or the cast throws ClassCastException; this
     * constructor is also the injection point, and it injects its own fields from the application
     * component.
     */
    @Inject public Navigator(Activity activity) {
        this.activity = (AppCompatActivity) activity;
        context = GuidesApplication.getInstance().getApplicationContext();
        GuidesApplication.getInstance().getAppComponent().inject(this);
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void openCityList() {
        startIntent(CityListActivity.createIntent(context));
        // The current activity closes right after the city list starts, so back does not return to
        // it.
        activity.finish();

    }

    public void openMain(String cityId, String cityName, String md5) {
        Timber.d("CityId %s CityName %s Continnet %s", cityId, cityName, md5);
        startIntent(MainActivity.createIntent(GuidesApplication.getInstance().getApplicationContext(), cityId, cityName, md5));
        animateFadeOut();
    }

    // Returns the search fragment, adding it first if it is not shown yet
    private Fragment showCitiesSearchFragment() {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        CitiesSearchFragment citiesFragment = (CitiesSearchFragment) getActivity().getSupportFragmentManager().findFragmentByTag(CitiesSearchFragment.class.getSimpleName());
        if (citiesFragment == null) {
            citiesFragment = CitiesSearchFragment.newInstance(1);
            fragmentTransaction.add(R.id.root_layout, citiesFragment, CitiesSearchFragment.class.getSimpleName());
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, at the cost of losing that change on restore.
            fragmentTransaction.commitAllowingStateLoss();
            ((CityListActivity) getActivity()).setSearchVisibility(0);
        }
        return citiesFragment;
    }

    public void showCitiesSearch() {
        if(showCitiesSearchFragment() != null){
            ((CityListActivity) getActivity()).openSearch(1);
        }
    }

    public void closeCitiesSearch() {
        // Closing also adds the search fragment if it was never shown.
        if(showCitiesSearchFragment() != null){
            ((CityListActivity) getActivity()).closeSearch();
        }
    }

    public void openLanguageSection(Section selectedSection, City city, int expandSection, int expandSubsection) {
        startIntent(LanguageSectionActivity.createIntent(context, selectedSection, city, expandSection, expandSubsection));
        animateSlideLeft();
    }

    public void openPoi(City city, Poi poi) {
        startIntent(PoiActivity.createIntent(context, city, poi));
        animateEnter();
    }

    public void openPoiMap(City city, Poi poi) {
        startIntent(PoiMapActivity.createIntent(context, city, poi));
        animateFadeOut();

    }

    public void openDirections(Poi poi) {
        PoiDirectionHelper.openDirections(poi);
    }

    public void openFilter(City city, PoiFilter filter) {
        // Request code 1 identifies the filter result when it returns to the activity's
        // onActivityResult.
        startIntentForResult(FilterActivity.createIntent(context, city, filter), 1);

        animateSlideLeft();
    }

    public void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // When no app handles ACTION_DIAL, the call is dropped silently.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startIntent(intent);
        }
    }

    public void showNotifyDialog(NavCity city, int voteConfirmMode) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // Any dialog already under the same tag is removed in the same transaction, so at most one
        // is shown; adding to the back stack lets back undo the whole transaction.
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("notification-dialog");
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);

        CityNotifyDialogFragment dialogFragment = CityNotifyDialogFragment.newInstance(city, voteConfirmMode);
        if (dialogFragment != null) {
            fragmentTransaction.add(dialogFragment, "notification-dialog");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void openSettings(String city, int languageId) {
        startIntent(SettingActivity.createIntent(context, city, languageId));
        animateSlideLeft();
    }

    public void openTransitMap(City city) {
        startIntent(TransitMapActivity.createIntent(context, city));
        animateFadeOut();

    }

    public void openPlayStore() {
        // The market scheme opens the store page for this app's own package name.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startIntent(intent);
        }
    }

    public void openUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startIntent(intent);
        }
    }

    public void openLogin(String returnScheme) {
        // Starts the login flow on the held activity, passing empty welcome strings and a new
        // default success data object.
        LunaLoginManager.start(activity, returnScheme, new LunaWelcomeData("", ""), new LunaSuccessData(), true);
    }

    /**
     * Null guard shared by the start helpers; a null activity turns every navigation call into a
     * no-op.
     */
    private void startIntent(Intent intent) {
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    private void startIntentForResult(Intent intent, int requestCode) {
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * In each animate method, 0 means no animation for that side; for example, animateEnter
     * animates only the incoming screen.
     */
    public void animateEnter() {
        if (activity != null) {
            activity.overridePendingTransition(R.anim.activity_enter, 0);
        }
    }

    public void animateExit() {
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.activity_exit);
        }
    }

    public void animateSlideLeft() {
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public void animateSlideRight() {
        if (activity != null) {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    public void animateCrossFade() {
        if (activity != null) {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public void animateFadeOut() {
        if (activity != null) {
            activity.overridePendingTransition(R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    public void animateExitBack() {
        if (activity != null) {
            activity.overridePendingTransition(0, R.anim.exit_back);
        }
    }
}
