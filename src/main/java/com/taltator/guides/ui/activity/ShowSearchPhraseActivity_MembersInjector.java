/*
 * Fills in the injected fields of a ShowSearchPhraseActivity from five providers: the three every
 * activity injector here sets (context, app container, analytics helper), then the screen's
 * navigator and language downloader. The constructor, or the static create factory forwarding to
 * it, keeps the providers. Each injectMembers call asks every provider once and assigns the
 * results in that order.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The activity reads languageDownloader right after its onCreate calls inject, so that field must
 * be set by the time injectMembers returns.
 */
public final class ShowSearchPhraseActivity_MembersInjector implements MembersInjector<ShowSearchPhraseActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<LanguageDownloader> languageDownloaderProvider;

  public ShowSearchPhraseActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LanguageDownloader> languageDownloaderProvider) {
    // Assertions only run when enabled; otherwise a null provider is stored and injectMembers
    // fails on its get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert languageDownloaderProvider != null;
    this.languageDownloaderProvider = languageDownloaderProvider;
  }

  public static MembersInjector<ShowSearchPhraseActivity> create(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LanguageDownloader> languageDownloaderProvider) {
    return new ShowSearchPhraseActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider,
        navigatorProvider, languageDownloaderProvider);
  }

  @Override
  public void injectMembers(ShowSearchPhraseActivity instance) {
    // Null is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.languageDownloader = languageDownloaderProvider.get();
  }
}
