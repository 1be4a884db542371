/*
 * Fills a MainPresenter's injected fields from seven providers: first the three base presenter
 * fields, then the hook through which the base class finishes its own setup, then the four fields
 * declared by MainPresenter. Each provider is asked once per injection, so whether presenters
 * share these objects depends on how each provider is scoped.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<DiscoverPresenter> discoverPresenterProvider;
  private final Provider<FavoritesPresenter> favoritesPresenterProvider;
  private final Provider<NavCityCache> navCityCacheProvider;

  public MainPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<DiscoverPresenter> discoverPresenterProvider,
      Provider<FavoritesPresenter> favoritesPresenterProvider,
      Provider<NavCityCache> navCityCacheProvider) {  
    // The asserts check only when Java assertions are enabled; otherwise a null provider goes
    // unnoticed until injectMembers calls it.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;  
    assert discoverPresenterProvider != null;
    this.discoverPresenterProvider = discoverPresenterProvider;  
    assert favoritesPresenterProvider != null;
    this.favoritesPresenterProvider = favoritesPresenterProvider;  
    assert navCityCacheProvider != null;
    this.navCityCacheProvider = navCityCacheProvider;
  }

  /**
   * Static creation helper taking the same providers, in the same order, as the constructor.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<DiscoverPresenter> discoverPresenterProvider,
      Provider<FavoritesPresenter> favoritesPresenterProvider,
      Provider<NavCityCache> navCityCacheProvider) {  
      return new MainPresenter_MembersInjector(
          jobManagerProvider,
          navigatorProvider,
          analyticsHelperProvider,
          busProvider,
          discoverPresenterProvider,
          favoritesPresenterProvider,
          navCityCacheProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null instance fails at once with a message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // Runs after jobManager, navigator and analyticsHelper are set, so the base hook can use them,
    // and before bus, the two presenters and the cache, which are still unset at that point.
    instance.injectBaseDependencies();
    instance.bus = busProvider.get();
    instance.discoverPresenter = discoverPresenterProvider.get();
    instance.favoritesPresenter = favoritesPresenterProvider.get();
    instance.navCityCache = navCityCacheProvider.get();
  }
}
