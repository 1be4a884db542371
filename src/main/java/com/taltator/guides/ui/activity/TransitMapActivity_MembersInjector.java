/*
 * Fills in the injected fields of a TransitMapActivity from four providers: context, app container
 * and analytics helper, then the presenter. The constructor, or the static create factory at the
 * end that forwards to it, keeps the providers. injectMembers asks each provider once per call and
 * assigns the results in that order.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.presenter.TransitMapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransitMapActivity_MembersInjector implements MembersInjector<TransitMapActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<TransitMapPresenter> presenterProvider;

  public TransitMapActivity_MembersInjector(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TransitMapPresenter> presenterProvider) {
    // Assertions only run when enabled; without them a null provider is stored and fails at its
    // get() in injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TransitMapActivity instance) {
    // A null activity throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // The presenter must be set here because TransitMapActivity.onCreate uses it right after
    // calling inject.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TransitMapActivity> create(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TransitMapPresenter> presenterProvider) {
    return new TransitMapActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider, presenterProvider);
  }
}
