/*
 * Fills the injectable fields of a ParseUADeepLinkActivity from Dagger providers. The constructor,
 * or the static create, stores one provider per field. injectMembers then calls get() on each
 * provider and assigns the result to the matching field. It also sets context, appContainer and
 * analyticsHelper, which ParseUADeepLinkActivity does not declare itself and so inherits.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParseUADeepLinkActivity_MembersInjector implements MembersInjector<ParseUADeepLinkActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<NavCityCache> navCityCacheProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Bus> busProvider;

  /**
   * The asserts run only when assertions are enabled; without them, a null provider is stored and
   * fails later, when injectMembers calls get() on it.
   */
  public ParseUADeepLinkActivity_MembersInjector(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<NavCityCache> navCityCacheProvider, Provider<Navigator> navigatorProvider, Provider<JobManager> jobManagerProvider, Provider<Bus> busProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(ParseUADeepLinkActivity instance) {
    // A null target fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so whether an activity shares an instance with
    // others depends on each provider's binding.
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.prefsCache = sharedPrefsCacheProvider.get();
    instance.navCityCache = navCityCacheProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.jobManager = jobManagerProvider.get();
    // If this provider returns null, ParseUADeepLinkActivity.onCreate creates its own Bus instead.
    instance.bus = busProvider.get();
  }

  /**
   * The static factory takes the providers in the same order as the constructor.
   */
  public static MembersInjector<ParseUADeepLinkActivity> create(Provider<Context> contextProvider, Provider<AppContainer> appContainerProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<NavCityCache> navCityCacheProvider, Provider<Navigator> navigatorProvider, Provider<JobManager> jobManagerProvider, Provider<Bus> busProvider) {  
      return new ParseUADeepLinkActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider, sharedPrefsCacheProvider, navCityCacheProvider, navigatorProvider, jobManagerProvider, busProvider);
  }
}
