/*
 * Fills the three cache fields of an already built PreCacheJob from providers, so the job receives
 * its dependencies after construction. create and the constructor only store the providers. Each
 * injectMembers call asks every provider for a value and writes it straight into the job's fields.
 * Those fields are package-private, so this class has to sit in the same package to write them.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.data.cache.BITConfigCache;
import com.taltator.guides.data.cache.ExchangeRateCache;
import com.taltator.guides.data.cache.TravelQuotesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreCacheJob_MembersInjector implements MembersInjector<PreCacheJob> {
  private final Provider<ExchangeRateCache> exchangeRateCacheProvider;
  private final Provider<TravelQuotesCache> travelQuotesCacheProvider;
  private final Provider<BITConfigCache> bitConfigCacheProvider;

  public PreCacheJob_MembersInjector(
      Provider<ExchangeRateCache> exchangeRateCacheProvider,
      Provider<TravelQuotesCache> travelQuotesCacheProvider,
      Provider<BITConfigCache> bitConfigCacheProvider) {  
    // These asserts are checked only when Java assertions are enabled; otherwise a null provider
    // is stored and fails later with a NullPointerException at get().
    assert exchangeRateCacheProvider != null;
    this.exchangeRateCacheProvider = exchangeRateCacheProvider;
    assert travelQuotesCacheProvider != null;
    this.travelQuotesCacheProvider = travelQuotesCacheProvider;
    assert bitConfigCacheProvider != null;
    this.bitConfigCacheProvider = bitConfigCacheProvider;
  }

  public static MembersInjector<PreCacheJob> create(
      Provider<ExchangeRateCache> exchangeRateCacheProvider,
      Provider<TravelQuotesCache> travelQuotesCacheProvider,
      Provider<BITConfigCache> bitConfigCacheProvider) {  
      return new PreCacheJob_MembersInjector(exchangeRateCacheProvider, travelQuotesCacheProvider, bitConfigCacheProvider);
  }

  @Override
  public void injectMembers(PreCacheJob instance) {
    // A null job fails here with an explicit message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.exchangeRateCache = exchangeRateCacheProvider.get();
    instance.travelQuotesCache = travelQuotesCacheProvider.get();
    instance.bitConfigCache = bitConfigCacheProvider.get();
  }
}
