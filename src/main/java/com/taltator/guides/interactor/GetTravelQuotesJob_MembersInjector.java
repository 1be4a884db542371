/*
 * Gives a GetTravelQuotesJob its Bus and TravelQuotesCache. Both providers are kept when the
 * injector is built through the constructor or create. Each injectMembers call takes one value
 * from each provider and writes it to the matching job field.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.TravelQuotesCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetTravelQuotesJob_MembersInjector implements MembersInjector<GetTravelQuotesJob> {
  private final Provider<Bus> busProvider;

  private final Provider<TravelQuotesCache> travelQuotesCacheProvider;

  public GetTravelQuotesJob_MembersInjector(Provider<Bus> busProvider, Provider<TravelQuotesCache> travelQuotesCacheProvider) {  
    // Asserts are checked only when assertions are enabled; otherwise a null provider is stored as
    // is.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert travelQuotesCacheProvider != null;
    this.travelQuotesCacheProvider = travelQuotesCacheProvider;
  }

  @Override
  public void injectMembers(GetTravelQuotesJob instance) {  
    // A null job triggers an immediate NullPointerException, so no provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.travelQuotesCache = travelQuotesCacheProvider.get();
  }

  public static MembersInjector<GetTravelQuotesJob> create(Provider<Bus> busProvider, Provider<TravelQuotesCache> travelQuotesCacheProvider) {  
    return new GetTravelQuotesJob_MembersInjector(busProvider, travelQuotesCacheProvider);
  }
}
