/*
 * Dagger member injection for BaseFragment. The two providers are kept from construction.
 * injectMembers pulls one value from each and writes it straight into the fragment's context and
 * analyticsHelper fields. create is a static factory that does the same as the constructor.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public BaseFragment_MembersInjector(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException at the first injectMembers call.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Injecting into null fails at once with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  public static MembersInjector<BaseFragment> create(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new BaseFragment_MembersInjector(contextProvider, analyticsHelperProvider);
  }
}
