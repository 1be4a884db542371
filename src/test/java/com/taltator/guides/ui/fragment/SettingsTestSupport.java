package com.taltator.guides.ui.fragment;

import android.content.Context;
import android.support.design.widget.TabLayout;

import com.taltator.guides.R;

import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.InfoCache;
import com.taltator.guides.data.cache.TravelQuotesCache;
import com.taltator.guides.di.modules.ApplicationModule;
import com.taltator.guides.ui.activity.CityListActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * What the settings tests share: the settings opened as a user does, the app's kept caches.
 */
public final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    /**
     * Points the app's page cache at this test app's cache folder, as on a fresh install: the cache
     * is kept statically (once per process), and each test app has a new cache folder. The first test
     * app of the process already has its own.
     */
    public static void freshInfoCache(Context context) throws Exception {
        Field diskCache = infoCacheFolder();
        Object before = diskCache.get(null);
        diskCache.set(null, null);
        new InfoCache(context);
        if (diskCache.get(null) == null) {
            diskCache.set(null, before);
        }
    }

    /**
     * Before a test app is made: its page cache opens in its own (new) cache folder.
     */
    public static void forgetInfoCache() throws Exception {
        infoCacheFolder().set(null, null);
    }

    /**
     * Lets the app load its travel quotes again when they are next read. A test app starts (and
     * loads the quotes) before the test can bring the stand-in hosts up; this waits for that load
     * and drops it, as if the app had started with the hosts up.
     */
    public static void reloadTravelQuotes() throws Exception {
        ApplicationModule module = GuidesApplication.getInstance().getApplicationModule();
        final TravelQuotesCache cache = module.provideTravelQuoteCache(
                module.provideStaticFileHelper(module.provideInfoCache(), module.provideOkHttpClient()), module.provideGson());
        final Field quotes = TravelQuotesCache.class.getDeclaredField("quotes");
        quotes.setAccessible(true);
        TestData.waitFor(() -> quotes.get(cache) != null);
        quotes.set(cache, null);
    }

    /**
     * The city list (its onboarding seen) on its last page, the settings.
     */
    public static ActivityController<CityListActivity> openSettings() throws Exception {
        GuidesApplication.getInstance().getSharedPrefsCache().setShowOnboarding(false);
        ActivityController<CityListActivity> list = Robolectric.buildActivity(CityListActivity.class,
                CityListActivity.createIntent(GuidesApplication.getInstance())).setup();
        TabLayout tabs = list.get().findViewById(R.id.tl_continents);
        TestData.waitFor(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        TestData.waitFor(() -> list.get().findViewById(R.id.tv_about_app) != null
                && list.get().findViewById(R.id.tv_about_app).isShown());
        return list;
    }

    private static Field infoCacheFolder() throws Exception {
        Field diskCache = InfoCache.class.getDeclaredField("diskCache");
        diskCache.setAccessible(true);
        return diskCache;
    }
}
