/*
 * Fills a LanguageFragment's injected fields from six providers. The constructor stores each
 * provider, and its asserts check for null only when Java assertions are enabled; create builds
 * the same object through a static call. injectMembers rejects a null fragment, then calls get on
 * every provider and assigns each result to its field. Whether a second injection reuses or
 * replaces an object depends on what each provider returns.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.presenter.LanguagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageFragment_MembersInjector implements MembersInjector<LanguageFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<LanguagePresenter> presenterProvider;
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<NavCityCache> navCityCacheProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  public LanguageFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LanguagePresenter> presenterProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
  }

  @Override
  public void injectMembers(LanguageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.navCityCache = navCityCacheProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
  }

  /**
   * Takes the providers in the same order as the constructor and passes them straight to it.
   */
  public static MembersInjector<LanguageFragment> create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LanguagePresenter> presenterProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    return new LanguageFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider, layoutInflaterProvider, navCityCacheProvider, sharedPrefsCacheProvider);
  }
}
