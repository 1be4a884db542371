/*
 * Fills LanguageSectionFragment's context, analyticsHelper, presenter and supportedPhrasebookCache
 * from four providers in that order. The constructor keeps the providers and create only forwards
 * to it. Nothing is fetched until injectMembers, which calls get() on every provider each time it
 * runs.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.ui.presenter.LanguageSectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSectionFragment_MembersInjector implements MembersInjector<LanguageSectionFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<LanguageSectionPresenter> presenterProvider;
  private final Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider;

  public LanguageSectionFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LanguageSectionPresenter> presenterProvider,
      Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider) {
    // These asserts run only with assertions on; otherwise a null provider fails at its first
    // get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert supportedPhrasebookCacheProvider != null;
    this.supportedPhrasebookCacheProvider = supportedPhrasebookCacheProvider;
  }

  public static MembersInjector<LanguageSectionFragment> create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LanguageSectionPresenter> presenterProvider,
      Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider) {
    return new LanguageSectionFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider,
        supportedPhrasebookCacheProvider);
  }

  @Override
  public void injectMembers(LanguageSectionFragment instance) {
    // A null fragment throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() gives a shared or a new object, as its binding decides.
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    // This is the cache that LanguageSectionFragment later passes to the billing processor's
    // loadPrices.
    instance.supportedPhrasebookCache = supportedPhrasebookCacheProvider.get();
  }
}
