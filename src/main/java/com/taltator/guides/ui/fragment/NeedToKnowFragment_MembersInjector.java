/*
 * Fills a NeedToKnowFragment's injected fields from four providers: first context and
 * analyticsHelper, which the fragment does not declare itself, then presenter and
 * sharedPrefsCache. The constructor and create only check and store the providers. Each
 * injectMembers call asks every provider for a value again, so whether fragments share an instance
 * depends on the provider's binding.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.presenter.NeedToKnowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NeedToKnowFragment_MembersInjector implements MembersInjector<NeedToKnowFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<NeedToKnowPresenter> presenterProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  public NeedToKnowFragment_MembersInjector(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<NeedToKnowPresenter> presenterProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    // The asserts run only when the JVM has assertions enabled; without them a null provider is
    // stored as it is.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
  }

  public static MembersInjector<NeedToKnowFragment> create(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<NeedToKnowPresenter> presenterProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    return new NeedToKnowFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider, sharedPrefsCacheProvider);
  }

  @Override
  public void injectMembers(NeedToKnowFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
  }
}
