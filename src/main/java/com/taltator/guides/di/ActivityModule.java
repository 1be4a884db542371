/*
 * Supplies activity-level objects to a Dagger graph that extends the one built from AppModule. The
 * single Activity given to the constructor backs all three provided values: itself as Activity,
 * itself as a ForActivity-qualified Context, and a LayoutInflater created from it. Each provider
 * is Singleton, so a graph built with this module hands out one instance of each, and every such
 * graph is tied to the activity it was given.
 */
package com.taltator.guides.di;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.ui.activity.CityNotifyActivity;
import com.taltator.guides.ui.activity.FilterActivity;
import com.taltator.guides.ui.activity.ImageActivity;
import com.taltator.guides.ui.activity.LanguageSectionActivity;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.guides.ui.activity.OnboardingActivity;
import com.taltator.guides.ui.activity.PoiActivity;
import com.taltator.guides.ui.activity.PoiMapActivity;
import com.taltator.guides.ui.activity.SettingActivity;
import com.taltator.guides.ui.activity.TransitMapActivity;
import com.taltator.guides.ui.fragment.BaseFragment;
import com.taltator.guides.ui.fragment.CitiesByContinentFragment;
import com.taltator.guides.ui.fragment.CitiesFragment;
import com.taltator.guides.ui.fragment.CitiesSearchFragment;
import com.taltator.guides.ui.fragment.CityFragment;
import com.taltator.guides.ui.fragment.DiscoverCollectionsFragment;
import com.taltator.guides.ui.fragment.DiscoverFragment;
import com.taltator.guides.ui.fragment.FavoritesFragment;
import com.taltator.guides.ui.fragment.ImageFragment;
import com.taltator.guides.ui.fragment.LanguageFragment;
import com.taltator.guides.ui.fragment.LanguageSectionFragment;
import com.taltator.guides.ui.fragment.MapPoiInfoFragment;
import com.taltator.guides.ui.fragment.NTKBudgetFragment;
import com.taltator.guides.ui.fragment.NTKCityOverviewFragment;
import com.taltator.guides.ui.fragment.NTKTransportFragment;
import com.taltator.guides.ui.fragment.NeedToKnowFragment;
import com.taltator.guides.ui.fragment.RenvinorMapFragment;
import com.taltator.guides.ui.fragment.OnboardingPageFragment;
import com.taltator.guides.ui.fragment.SettingsFragment;
import com.taltator.guides.ui.fragment.SlidingPoiListFragment;
import com.taltator.guides.ui.view.PoiItemView;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * addsTo makes this module an extension of the AppModule graph, so its listed classes can also
 * receive AppModule bindings. A class must appear in injects for the graph to inject it, and
 * library = true lets Dagger accept providers that no listed class uses.
 */
@Module(
    addsTo = AppModule.class,
    injects = {
        MainActivity.class,
        FavoritesFragment.class,

        NeedToKnowFragment.class,
        NTKTransportFragment.class,
        NTKBudgetFragment.class,
        LanguageFragment.class,
        ImageActivity.class,
        ImageFragment.class,
        PoiActivity.class,
        CityListActivity.class,
        CitiesFragment.class,
        CityNotifyActivity.class,
        RenvinorMapFragment.class,
        SettingActivity.class,
        CitiesByContinentFragment.class,
        LanguageSectionActivity.class,
        LanguageSectionFragment.class,
        PoiMapActivity.class,
        FilterActivity.class,
        SettingsFragment.class,
        CitiesSearchFragment.class,
        CityFragment.class,
        DiscoverFragment.class,
        SlidingPoiListFragment.class,
        DiscoverCollectionsFragment.class,
        MapPoiInfoFragment.class,
        NTKCityOverviewFragment.class,
        PoiItemView.class,
        TransitMapActivity.class,
        OnboardingActivity.class,
        OnboardingPageFragment.class,
        BaseFragment.class,
    },
    library = true
)
public class ActivityModule {

    // This is the module's only state. Every provider returns this object or derives its value
    // from it, so the module keeps the activity reachable for as long as the graph holds the
    // module.
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    // The qualifier lets fields ask specifically for the activity as a Context, instead of
    // receiving an unqualified Context binding.
    @ForActivity
    @Singleton
    @Provides
    Context providesActivityContext() {
        return activity;
    }

    @Singleton
    @Provides
    Activity providesActivity() {
        return activity;
    }

    @Singleton
    @Provides
    LayoutInflater providesLayoutInflater() {
        // The inflater is built from the activity, so inflated views use the activity's theme;
        // Singleton means the graph creates it once and then reuses it.
        return LayoutInflater.from(activity);
    }
}
