/*
 * Fills a CityListActivity's injected fields from eight providers held since construction. create
 * is a static factory that passes its arguments straight to the constructor in the same order.
 * injectMembers calls get on each provider at every injection and writes the results into the
 * activity's package-visible fields. CityListActivity.onCreate calls getComponent().inject(this)
 * before it reads sharedPrefsCache or presenter, so this must run first.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.CityListPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the BaseActivity fields (context, appContainer, analyticsHelper), then the activity's own.
 */
public final class CityListActivity_MembersInjector implements MembersInjector<CityListActivity> {
  /**
   * Each provider is asked again at every injection, so whether two activities share an object is
   * decided by the provider's binding, not here.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<CityListPresenter> presenterProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<NavCityCache> navCityCacheProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  public CityListActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<CityListPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored, and
    // the failure surfaces as a NullPointerException at the first injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
  }

  /**
   * The argument order must match the constructor's exactly. All eight parameters have distinct
   * types, so a swap fails to compile rather than misbinding.
   */
  public static MembersInjector<CityListActivity> create(
      Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<CityListPresenter> presenterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<NavCityCache> navCityCacheProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    return new CityListActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider, jobManagerProvider, presenterProvider, navigatorProvider, navCityCacheProvider, sharedPrefsCacheProvider);
  }

  @Override
  public void injectMembers(CityListActivity instance) {
    // A null activity is rejected before any provider is called, so no object is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All eight fields are set before injectMembers returns. The onboarding check in onCreate then
    // sees sharedPrefsCache set, and onDestroy's presenter check sees the injected presenter.
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.jobManager = jobManagerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.navCityCache = navCityCacheProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
  }
}
