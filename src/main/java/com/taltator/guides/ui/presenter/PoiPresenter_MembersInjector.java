/*
 * Fills a POI presenter's five injected fields from providers taken at construction. The job
 * manager, navigator and analytics helper are set first, injectBaseDependencies runs on them, and
 * only then come the bus and favourites cache. So bus and favoritesCache are still null during
 * that base call. The presenter's start() uses both, registering on the bus and reading the
 * favourite state, and must run only after injectMembers returns.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PoiPresenter_MembersInjector implements MembersInjector<PoiPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<FavoritesCache> favoritesCacheProvider;

  public PoiPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<FavoritesCache> favoritesCacheProvider) {
    // Checked only with assertions enabled; otherwise a null provider is stored and fails at its
    // first get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
  }

  public static MembersInjector<PoiPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<FavoritesCache> favoritesCacheProvider) {
    return new PoiPresenter_MembersInjector(jobManagerProvider, navigatorProvider, analyticsHelperProvider,
        busProvider, favoritesCacheProvider);
  }

  @Override
  public void injectMembers(PoiPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.injectBaseDependencies();
    // New fields that the base step does not need go after it, as these two do.
    instance.bus = busProvider.get();
    instance.favoritesCache = favoritesCacheProvider.get();
  }
}
