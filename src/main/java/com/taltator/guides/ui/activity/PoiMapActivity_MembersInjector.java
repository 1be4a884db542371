/*
 * Injects a PoiMapActivity's fields from seven Dagger providers, which the constructor or create
 * stores. injectMembers fetches one value per provider and assigns it. Besides presenter and
 * navigator, which PoiMapActivity declares, it sets context, appContainer, analyticsHelper, bus
 * and locationHelper. PoiMapActivity does not declare those five, so they come from its
 * superclasses.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.PoiMapPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiMapActivity_MembersInjector implements MembersInjector<PoiMapActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<LocationHelper> locationHelperProvider;
  private final Provider<PoiMapPresenter> poiMapPresenterProvider;
  private final Provider<Navigator> navigatorProvider;

  /**
   * These null checks take effect only when the JVM runs with assertions enabled.
   */
  public PoiMapActivity_MembersInjector(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> busProvider, Provider<LocationHelper> locationHelperProvider, Provider<PoiMapPresenter> poiMapPresenterProvider, Provider<Navigator> navigatorProvider) {  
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
    assert poiMapPresenterProvider != null;
    this.poiMapPresenterProvider = poiMapPresenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(PoiMapActivity instance) {
    // A null target is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.bus = busProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    // This becomes the presenter that onCreate attaches and starts, so injection must run before
    // those calls.
    instance.presenter = poiMapPresenterProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * The static factory takes its arguments in the constructor's order.
   */
  public static MembersInjector<PoiMapActivity> create(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Bus> busProvider, Provider<LocationHelper> locationHelperProvider, Provider<PoiMapPresenter> poiMapPresenterProvider, Provider<Navigator> navigatorProvider) {  
      return new PoiMapActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider, busProvider, locationHelperProvider, poiMapPresenterProvider, navigatorProvider);
  }
}
