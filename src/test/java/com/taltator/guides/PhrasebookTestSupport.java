package com.taltator.guides;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.data.model.City;
import com.taltator.guides.di.modules.ApplicationModule;

import java.util.ArrayList;
import java.util.List;

import standin.StandInHosts;

/**
 * What the phrasebook tests share: a downloaded city (Paris, French) whose language pack is on the
 * device as the app's downloader leaves it, and the texts a list shows.
 */
public final class PhrasebookTestSupport {

    private PhrasebookTestSupport() {
    }

    /**
     * The stand-in hosts started, Paris downloaded and saved; its city as the city database gives it.
     */
    public static City paris(Context context) throws Exception {
        StandInHosts.start();
        TestData.installCityDatabase(context, "paris");
        GuidesApplication.getInstance().getSharedPrefsCache().addSavedCity("paris");
        ApplicationModule module = GuidesApplication.getInstance().getApplicationModule();
        return module.provideCityDatabaseAdapter(module.provideGson(),
                module.provideFavoritesCache(module.provideSharedPrefsCache(module.provideSharedPreferences()),
                        module.provideParseHelper(), module.provideAnalyticsHelper(module.provideSharedPreferences())))
                .getDatabaseHelper("paris").getCityDao().getCity("paris");
    }

    /** The app's language pack downloader. */
    public static LanguageDownloader languageDownloader() {
        ApplicationModule module = GuidesApplication.getInstance().getApplicationModule();
        return module.provideLanguageDownloader(module.provideBus(),
                module.provideSharedPrefsCache(module.provideSharedPreferences()),
                module.provideStaticFileHelper(module.provideInfoCache(), module.provideOkHttpClient()));
    }

    /** The texts of the views with this id in the rows the list shows, top to bottom. */
    public static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }
}
