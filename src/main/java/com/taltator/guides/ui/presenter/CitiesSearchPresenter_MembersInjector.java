/*
 * Fills a CitiesSearchPresenter's injected fields from four providers. The three base fields are
 * set, then injectBaseDependencies runs, then bus is set, the only field this presenter adds.
 * search() needs both bus and jobManager, and loadCities() calls search(), so neither may run
 * before injectMembers has.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the BasePresenter fields, lets the presenter set itself up on them (injectBaseDependencies), then sets its own fields.
 */
public final class CitiesSearchPresenter_MembersInjector implements MembersInjector<CitiesSearchPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;

  public CitiesSearchPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider) {
    // Asserts are checked only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException at the first injectMembers.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<CitiesSearchPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider) {
    return new CitiesSearchPresenter_MembersInjector(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(CitiesSearchPresenter instance) {
    // Null is refused before any provider is called, so no provider's get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // bus is still null while this hook runs, since it is set on the next line.
    instance.injectBaseDependencies();
    instance.bus = busProvider.get();
  }
}
