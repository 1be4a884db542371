package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSectionActivity_MembersInjector implements MembersInjector<LanguageSectionActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<LanguageDownloader> languageDownloaderProvider;

  public LanguageSectionActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LanguageDownloader> languageDownloaderProvider) {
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

  public static MembersInjector<LanguageSectionActivity> create(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<LanguageDownloader> languageDownloaderProvider) {
    return new LanguageSectionActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider,
        navigatorProvider, languageDownloaderProvider);
  }

  @Override
  public void injectMembers(LanguageSectionActivity instance) {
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
