/*
 * Supplies a GetSupportedPhrasebookJob with its Bus and SupportedPhrasebookCache. The providers
 * passed to create or to the constructor are kept, and every injectMembers call pulls one value
 * from each and assigns it to the job's fields. Whether jobs share the same cache or bus depends
 * on those providers.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetSupportedPhrasebookJob_MembersInjector implements MembersInjector<GetSupportedPhrasebookJob> {
  private final Provider<Bus> busProvider;

  private final Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider;

  public GetSupportedPhrasebookJob_MembersInjector(Provider<Bus> busProvider, Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider) {  
    // Checked only with assertions enabled; without them a null provider surfaces as a
    // NullPointerException on the first injectMembers call.
    assert busProvider != null;
    this.busProvider = busProvider;
    assert supportedPhrasebookCacheProvider != null;
    this.supportedPhrasebookCacheProvider = supportedPhrasebookCacheProvider;
  }

  @Override
  public void injectMembers(GetSupportedPhrasebookJob instance) {  
    // Injecting into null fails at once, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.supportedPhrasebookCache = supportedPhrasebookCacheProvider.get();
  }

  public static MembersInjector<GetSupportedPhrasebookJob> create(Provider<Bus> busProvider, Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider) {  
    return new GetSupportedPhrasebookJob_MembersInjector(busProvider, supportedPhrasebookCacheProvider);
  }
}
