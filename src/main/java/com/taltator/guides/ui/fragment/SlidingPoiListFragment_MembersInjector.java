/*
 * Sets a SlidingPoiListFragment's context, analyticsHelper and injectedContext from two providers.
 * injectMembers calls the context provider twice, once for context and once for injectedContext,
 * so the two fields hold the same object only if that provider returns the same one each time.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the fields SlidingPoiListFragment inherits from SlidingListBaseFragment and BaseFragment.
 */
public final class SlidingPoiListFragment_MembersInjector implements MembersInjector<SlidingPoiListFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public SlidingPoiListFragment_MembersInjector(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<SlidingPoiListFragment> create(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new SlidingPoiListFragment_MembersInjector(contextProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(SlidingPoiListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // A second get on the same provider, not a copy of the context field set above.
    instance.injectedContext = contextProvider.get();
  }
}
