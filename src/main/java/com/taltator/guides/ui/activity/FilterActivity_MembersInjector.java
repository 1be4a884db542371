/*
 * Fills FilterActivity's six injected fields from Dagger providers. Three of them, context,
 * appContainer and analyticsHelper, are inherited fields rather than ones declared in
 * FilterActivity. Instances are made through create or the constructor, and FilterActivity
 * triggers injectMembers via getComponent().inject(this) in onCreate.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.FilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterActivity_MembersInjector implements MembersInjector<FilterActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<FilterPresenter> presenterProvider;
  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * The null checks are Java asserts, so they only run when assertions are enabled; otherwise a
   * null provider surfaces later in injectMembers.
   */
  public FilterActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<FilterPresenter> presenterProvider,
      Provider<LocationHelper> locationHelperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;  
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert locationHelperProvider != null;
    this.locationHelperProvider = locationHelperProvider;  
  }  
  
  /**
   * A static factory that does the same as the constructor, keeping callers off the constructor's
   * parameter order.
   */
  public static MembersInjector<FilterActivity> create(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Navigator> navigatorProvider, Provider<FilterPresenter> presenterProvider, Provider<LocationHelper> locationHelperProvider) {
     return new FilterActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider, navigatorProvider, presenterProvider, locationHelperProvider);
   }  
  
  /**
   * Each call asks every provider again, so whether instances are shared between activities
   * depends on how each provider is scoped. Writing to the fields directly needs them to be
   * visible from this package.
   */
  @Override  
  public void injectMembers(FilterActivity instance) {
    if (instance == null) {
      // A null target fails at once with a message, instead of failing on the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.locationHelper = locationHelperProvider.get();
  }  
}
