/*
 * Fills a CityListPresenter's injected fields from seven providers: the three base fields, then
 * the injectBaseDependencies hook, then the presenter's four own fields.
 * citiesSearchPresenterProvider yields the search presenter that onSearchQuery and closeSearch
 * hand queries to. supportedPhrasebookObservableProvider yields the Observable that each
 * downloadCity call subscribes to.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

import rx.Observable;

/**
 * Sets the BasePresenter fields, lets the presenter set itself up on them (injectBaseDependencies), then sets its own fields.
 */
public final class CityListPresenter_MembersInjector implements MembersInjector<CityListPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<CitiesSearchPresenter> citiesSearchPresenterProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  /**
   * Provides an Observable rather than a value: the presenter keeps that one Observable and
   * subscribes to it again for every city download, so each download gets its own subscription.
   */
  private final Provider<Observable<SupportedPhrasebookCache>> supportedPhrasebookObservableProvider;

  public CityListPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<CitiesSearchPresenter> citiesSearchPresenterProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Observable<SupportedPhrasebookCache>> supportedPhrasebookObservableProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider is kept and breaks only
    // when injectMembers calls its get().
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert citiesSearchPresenterProvider != null;
    this.citiesSearchPresenterProvider = citiesSearchPresenterProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert supportedPhrasebookObservableProvider != null;
    this.supportedPhrasebookObservableProvider = supportedPhrasebookObservableProvider;
  }

  public static MembersInjector<CityListPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<CitiesSearchPresenter> citiesSearchPresenterProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Observable<SupportedPhrasebookCache>> supportedPhrasebookObservableProvider) {
    return new CityListPresenter_MembersInjector(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider, citiesSearchPresenterProvider, sharedPrefsCacheProvider, supportedPhrasebookObservableProvider);
  }

  @Override
  public void injectMembers(CityListPresenter instance) {
    // A null presenter is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // Runs after the base fields and before bus, citiesSearchPresenter, sharedPrefsCache and the
    // Observable, so the hook sees only the first three.
    instance.injectBaseDependencies();
    instance.bus = busProvider.get();
    // Taken once per injection; CityListPresenter.onDestroy later calls onDestroy on this same
    // search presenter.
    instance.citiesSearchPresenter = citiesSearchPresenterProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    // get() here hands over the Observable itself; nothing subscribes until downloadCity runs.
    instance.supportedPhrasebookObservable = supportedPhrasebookObservableProvider.get();
  }
}
