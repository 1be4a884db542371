/*
 * Fills a BudgetPresenter's injected fields, one provider per field. The three BasePresenter
 * fields are set first, then injectBaseDependencies runs, then the bus and the exchange-rate cache
 * are set. Because of that order, an override of injectBaseDependencies can use the job manager,
 * navigator and analytics helper, but it finds bus and exchangeRateCache still null. create is a
 * static form of the constructor that takes the same providers in the same order.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.ExchangeRateCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BudgetPresenter_MembersInjector implements MembersInjector<BudgetPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<ExchangeRateCache> exchangeRateCacheProvider;

  public BudgetPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<ExchangeRateCache> exchangeRateCacheProvider) {
    // These asserts only run when the JVM has assertions turned on.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert exchangeRateCacheProvider != null;
    this.exchangeRateCacheProvider = exchangeRateCacheProvider;
  }

  public static MembersInjector<BudgetPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<ExchangeRateCache> exchangeRateCacheProvider) {
    return new BudgetPresenter_MembersInjector(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider, exchangeRateCacheProvider);
  }

  @Override
  public void injectMembers(BudgetPresenter instance) {
    // A null presenter is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get is called once per injection, so a provider that makes new objects gives
    // each presenter its own.
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.injectBaseDependencies();
    instance.bus = busProvider.get();
    instance.exchangeRateCache = exchangeRateCacheProvider.get();
  }
}
