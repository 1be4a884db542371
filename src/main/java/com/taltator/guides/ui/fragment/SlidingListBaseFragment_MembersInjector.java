/*
 * Fills a SlidingListBaseFragment's context, analytics helper and injectedContext from two
 * providers given at construction.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlidingListBaseFragment_MembersInjector implements MembersInjector<SlidingListBaseFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  
  /**
   * The null checks are asserts, so they only run when assertions are enabled.
   */
  public SlidingListBaseFragment_MembersInjector(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<SlidingListBaseFragment> create(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    return new SlidingListBaseFragment_MembersInjector(contextProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(SlidingListBaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // context and injectedContext come from the same provider through two separate get() calls, so
    // whether they hold one object depends on how that provider is bound.
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.injectedContext = contextProvider.get();
  }
}
