package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.ExchangeRateCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a GetCurrenciesJob's bus and exchange rate cache from two providers. Its argument order
 * puts the bus first, unlike the sibling injectors.
 */
public final class GetCurrenciesJob_MembersInjector implements MembersInjector<GetCurrenciesJob> {
  private final Provider<Bus> busProvider;
  private final Provider<ExchangeRateCache> exchangeRateCacheProvider;

  /**
   * The asserts check the providers only when assertions are enabled. A null provider otherwise
   * fails on the first injectMembers call.
   */
  public GetCurrenciesJob_MembersInjector(Provider<Bus> busProvider, Provider<ExchangeRateCache> exchangeRateCacheProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
    assert exchangeRateCacheProvider != null;
    this.exchangeRateCacheProvider = exchangeRateCacheProvider;
  }

  public static MembersInjector<GetCurrenciesJob> create(Provider<Bus> busProvider, Provider<ExchangeRateCache> exchangeRateCacheProvider) {  
      return new GetCurrenciesJob_MembersInjector(busProvider, exchangeRateCacheProvider);
  }

  /**
   * A null job is rejected before any provider runs. The bus is assigned first, then the cache,
   * each from a fresh get.
   */
  @Override
  public void injectMembers(GetCurrenciesJob instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.exchangeRateCache = exchangeRateCacheProvider.get();
  }
}
