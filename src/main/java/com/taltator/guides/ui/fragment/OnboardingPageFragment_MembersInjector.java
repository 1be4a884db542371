/*
 * Fills an OnboardingPageFragment from three providers, taking a new value from each one on every
 * injectMembers call. create is a static shortcut for the constructor, which only checks and
 * stores the providers.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.presenter.OnboardingPagePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the BaseFragment fields (context, analyticsHelper), then the fragment's own.
 */
public final class OnboardingPageFragment_MembersInjector implements MembersInjector<OnboardingPageFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<OnboardingPagePresenter> presenterProvider;

  public OnboardingPageFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<OnboardingPagePresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is kept and only shows
    // up at injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingPageFragment> create(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<OnboardingPagePresenter> presenterProvider) {
    return new OnboardingPageFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingPageFragment instance) {
    // A null fragment fails here, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
