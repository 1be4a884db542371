/*
 * Downloads a phrasebook language for a region when run, but only if the language is in the
 * supported list and SharedPrefsCache does not yet record it as saved. Otherwise it does nothing.
 * The outcome is only logged; no event is posted.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;

import javax.inject.Inject;

import timber.log.Timber;

public class LanguageDownloadJob extends DefaultJob {

    @Inject
    transient SupportedPhrasebookCache supportedPhrasebookCache;

    @Inject
    transient SharedPrefsCache sharedPrefsCache;

    @Inject
    transient LanguageDownloader languageDownloader;

    private String language;
    private String region;

    @Inject
    public LanguageDownloadJob(String region, String language) {
        // Every instance shares the fixed tag "LanguageDownloadJob". Note that the constructor
        // takes region before language.
        super("LanguageDownloadJob", false);
        this.language = language;
        this.region = region;
        GuidesApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void onRun() throws Throwable {
        // Both checks must pass. For example, a supported language that is already saved skips the
        // download, and an unsupported one is never fetched.
        if (supportedPhrasebookCache.getSupportedLanguages().contains(language) && !sharedPrefsCache.isLanguageSaved(language) ) {
            boolean success = languageDownloader.downloadLanguage(region, language);
            // A failed download is only logged, and onRun still returns normally.
            if (success) {
                Timber.d("laguageDownload success");
            } else {
                Timber.d("languageDownload fail or language is already downloaded");
            }
        }
    }

}
