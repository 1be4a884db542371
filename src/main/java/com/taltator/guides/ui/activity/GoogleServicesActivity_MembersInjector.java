/*
 * Fills GoogleServicesActivity's five injected fields, context, appContainer, analyticsHelper, bus
 * and locationHelper, from Dagger providers held since construction. injectMembers fetches a fresh
 * value from each provider on every call and writes it straight into the target's fields.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.LocationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleServicesActivity_MembersInjector implements MembersInjector<GoogleServicesActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * Each provider is checked with a Java assert, which runs only when assertions are enabled, so
   * with them off a null provider is stored and fails later in injectMembers.
   */
  public GoogleServicesActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<LocationHelper> locationHelperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;  
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;  
  }  
  
  /**
   * A static factory equal to calling the constructor with the same five providers in the same
   * order.
   */
  public static MembersInjector<GoogleServicesActivity> create(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> busProvider, Provider<LocationHelper> locationHelperProvider) {
     return new GoogleServicesActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider, busProvider, locationHelperProvider);
   }  
  
  /**
   * Every call queries all five providers again; whether the same objects come back depends on
   * each provider's scope.
   */
  @Override  
  public void injectMembers(GoogleServicesActivity instance) {
    if (instance == null) {
      // A null target fails right away with a message, before any field is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.bus = busProvider.get();
    instance.locationHelper = locationHelperProvider.get();
  }  
}
