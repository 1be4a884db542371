/*
 * Fills ImageActivity's four injected fields, context, appContainer, analyticsHelper and
 * navigator, from Dagger providers held since construction. injectMembers calls get on each
 * provider every time it runs and writes the results straight into the target's fields, which
 * needs those fields to be visible from this package.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageActivity_MembersInjector implements MembersInjector<ImageActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Navigator> navigatorProvider;

  /**
   * Each null check is a Java assert, so it only runs when assertions are on; with them off a null
   * provider fails later in injectMembers.
   */
  public ImageActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Navigator> navigatorProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;  
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
  }  
  
  /**
   * A static factory that does the same as the constructor with the same four providers.
   */
  public static MembersInjector<ImageActivity> create(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Navigator> navigatorProvider) {
     return new ImageActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider, navigatorProvider);
   }  
  
  /**
   * Providers are queried on every call, so their scopes decide whether the same objects are
   * reused.
   */
  @Override  
  public void injectMembers(ImageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.navigator = navigatorProvider.get();
  }  
}
