/*
 * Fills a CityVoteWebViewActivity's context, app container and analytics helper from three
 * providers. Because it implements the raw MembersInjector type, injectMembers takes any Object
 * and casts it, so a different type throws ClassCastException. A null passes the cast and is then
 * rejected by the check in injectFields. Every call takes a fresh get() from each provider, and
 * the constructor's asserts run only when assertions are enabled.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CityVoteWebViewActivity_MembersInjector implements MembersInjector {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public CityVoteWebViewActivity_MembersInjector(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<CityVoteWebViewActivity> create(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {  
      return new CityVoteWebViewActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectFields((CityVoteWebViewActivity) instance);
  }

  public void injectFields(CityVoteWebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }
}
