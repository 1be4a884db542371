/*
 * Lets callers outside the injected graph get app-wide objects by calling ApplicationModule's
 * provide methods directly and wiring each object's inputs by hand, with the same inputs
 * DaggerAppComponent passes for those bindings. Every accessor first fetches the module through
 * GuidesApplication.getInstance(), so it works only once that application object and its module
 * exist.
 */
package com.taltator.guides.di.newer;

import android.content.SharedPreferences;

import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.NavDatabaseHelper;
import com.taltator.guides.di.modules.ApplicationModule;

/**
 * The app-wide objects the newer screens use, taken from the app's module (which hands out one
 * shared instance of each).
 */
public final class NewerAppObjects {

    private NewerAppObjects() {
    }

    private static ApplicationModule module() {
        return GuidesApplication.getInstance().getApplicationModule();
    }

    public static AnalyticsHelper analyticsHelper() {
        return module().provideAnalyticsHelper(module().provideSharedPreferences());
    }

    public static CityDatabaseAdapter cityDatabaseAdapter() {
        ApplicationModule module = module();
        SharedPreferences preferences = module.provideSharedPreferences();
        // The prefs cache and the analytics helper are both built from the one SharedPreferences
        // fetched above.
        FavoritesCache favoritesCache = module.provideFavoritesCache(module.provideSharedPrefsCache(preferences),
                module.provideParseHelper(), module.provideAnalyticsHelper(preferences));
        return module.provideCityDatabaseAdapter(module.provideGson(), favoritesCache);
    }

    public static NavDatabaseHelper navDatabaseHelper() {
        return module().provideNavDatabaseHelper();
    }

    public static NavCityCache navCityCache() {
        // Each call goes to the module afresh rather than through DaggerAppComponent's DoubleCheck
        // providers, so whether these objects are shared with injected ones depends on
        // ApplicationModule.
        return module().provideNavCityCache(navDatabaseHelper(), module().provideGson());
    }
}
