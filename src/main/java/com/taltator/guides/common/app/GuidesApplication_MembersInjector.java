/*
 * Fills the injected fields of a GuidesApplication through Dagger's MembersInjector. The six
 * providers are handed in once, through create or the constructor. Each injectMembers call then
 * asks every provider for a value and assigns it to the matching field of the given application.
 * The injector keeps no other state, so one instance can inject any number of applications, and
 * whether those applications share values depends only on the providers.
 */
package com.taltator.guides.common.app;

import android.content.SharedPreferences;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.ParseHelper;
import com.taltator.guides.data.cache.ExchangeRateCache;
import com.taltator.guides.data.cache.TravelQuotesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidesApplication_MembersInjector implements MembersInjector<GuidesApplication> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<ParseHelper> parseHelperProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ExchangeRateCache> exchangeRateCacheProvider;
  private final Provider<TravelQuotesCache> travelQuotesCacheProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public GuidesApplication_MembersInjector(Provider<JobManager> jobManagerProvider, Provider<ParseHelper> parseHelperProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ExchangeRateCache> exchangeRateCacheProvider, Provider<TravelQuotesCache> travelQuotesCacheProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    // The asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored and surfaces as a NullPointerException at the first injectMembers call.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert parseHelperProvider != null;
    this.parseHelperProvider = parseHelperProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert exchangeRateCacheProvider != null;
    this.exchangeRateCacheProvider = exchangeRateCacheProvider;
    assert travelQuotesCacheProvider != null;
    this.travelQuotesCacheProvider = travelQuotesCacheProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public void injectMembers(GuidesApplication instance) {
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call on every injection, in this order. A provider that
    // creates values therefore builds them once per injected application.
    instance.jobManager = jobManagerProvider.get();
    instance.parseHelper = parseHelperProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.exchangeRateCache = exchangeRateCacheProvider.get();
    instance.travelQuotesCache = travelQuotesCacheProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }

  /**
   * Static factory that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<GuidesApplication> create(Provider<JobManager> jobManagerProvider, Provider<ParseHelper> parseHelperProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<ExchangeRateCache> exchangeRateCacheProvider, Provider<TravelQuotesCache> travelQuotesCacheProvider, Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new GuidesApplication_MembersInjector(jobManagerProvider, parseHelperProvider, sharedPreferencesProvider, exchangeRateCacheProvider, travelQuotesCacheProvider, analyticsHelperProvider);
  }
}
