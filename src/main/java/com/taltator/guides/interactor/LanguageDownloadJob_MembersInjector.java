/*
 * Fills a LanguageDownloadJob's three injectable fields: the language downloader, the
 * shared-preferences cache and the supported phrasebook cache. The providers are captured once, by
 * the constructor or by create. Each injectMembers call then asks every provider for a value and
 * writes it into the job. The job needs all three before onRun can check support, check saved
 * state and download.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageDownloadJob_MembersInjector implements MembersInjector<LanguageDownloadJob> {
  private final Provider<LanguageDownloader> languageDownloaderProvider;

  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  private final Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider;

  public LanguageDownloadJob_MembersInjector(Provider<LanguageDownloader> languageDownloaderProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider) {  
    // Each assert is checked only with assertions enabled; a null provider otherwise fails at the
    // first injectMembers call.
    assert languageDownloaderProvider != null;
    this.languageDownloaderProvider = languageDownloaderProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert supportedPhrasebookCacheProvider != null;
    this.supportedPhrasebookCacheProvider = supportedPhrasebookCacheProvider;
  }

  @Override
  public void injectMembers(LanguageDownloadJob instance) {  
    // A null job is rejected before any of the three providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.languageDownloader = languageDownloaderProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.supportedPhrasebookCache = supportedPhrasebookCacheProvider.get();
  }

  /**
   * Static shortcut for the constructor; its arguments must keep the same order: downloader, prefs
   * cache, phrasebook cache.
   */
  public static MembersInjector<LanguageDownloadJob> create(Provider<LanguageDownloader> languageDownloaderProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider) {  
    return new LanguageDownloadJob_MembersInjector(languageDownloaderProvider, sharedPrefsCacheProvider, supportedPhrasebookCacheProvider);
  }
}
