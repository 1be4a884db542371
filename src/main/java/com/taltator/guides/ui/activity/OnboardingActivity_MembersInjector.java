/*
 * Fills in the injected fields of an OnboardingActivity from five providers. The constructor, or
 * the static create factory that only calls it, keeps the providers. Each injectMembers call then
 * takes one value from every provider and assigns it to the matching field, so every provider is
 * asked again on each injection. The providers are the only state and never change after
 * construction.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.BITConfigCache;
import com.taltator.guides.ui.presenter.OnboardingPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the BaseActivity fields (context, appContainer, analyticsHelper), then the activity's own.
 */
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<OnboardingPresenter> presenterProvider;
  private final Provider<BITConfigCache> bitConfigCacheProvider;

  public OnboardingActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<OnboardingPresenter> presenterProvider,
      Provider<BITConfigCache> bitConfigCacheProvider) {
    // The assert checks run only when assertions are enabled for the runtime; otherwise a null
    // provider is stored and fails with a NullPointerException at its get() in injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert bitConfigCacheProvider != null;
    this.bitConfigCacheProvider = bitConfigCacheProvider;
  }

  /**
   * Returns a new injector on each call; nothing is cached here.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<OnboardingPresenter> presenterProvider,
      Provider<BITConfigCache> bitConfigCacheProvider) {
    return new OnboardingActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider, presenterProvider, bitConfigCacheProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // A null activity is rejected before any provider is asked, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    instance.bitConfigCache = bitConfigCacheProvider.get();
  }
}
