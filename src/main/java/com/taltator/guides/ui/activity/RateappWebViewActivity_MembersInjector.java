/*
 * Sets the three injectable fields of a RateappWebViewActivity, context, appContainer and
 * analyticsHelper, from providers stored by the constructor or create. RateappWebViewActivity
 * declares none of these fields itself.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateappWebViewActivity_MembersInjector implements MembersInjector<RateappWebViewActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * These asserts reject null providers only when assertions are enabled.
   */
  public RateappWebViewActivity_MembersInjector(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(RateappWebViewActivity instance) {
    // A null target throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  /**
   * The static factory takes the three providers in the constructor's order.
   */
  public static MembersInjector<RateappWebViewActivity> create(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
      return new RateappWebViewActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider);
  }
}
