/*
 * Fills the three injected fields of GetSettingJob: the info cache, the OkHttp client and the bus.
 * The constructor or create stores one provider per field, and injectMembers writes a value from
 * each provider into the job's package-private fields.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.InfoCache;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GetSettingJob_MembersInjector implements MembersInjector<GetSettingJob> {
  private final Provider<InfoCache> infoCacheProvider;
  private final Provider<OkHttpClient> httpClientProvider;
  private final Provider<Bus> busProvider;

  public GetSettingJob_MembersInjector(
      Provider<InfoCache> infoCacheProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Bus> busProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is stored and
    // fails at its first get.
    assert infoCacheProvider != null;
    this.infoCacheProvider = infoCacheProvider;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  /**
   * Does the same as the constructor.
   */
  public static MembersInjector<GetSettingJob> create(
      Provider<InfoCache> infoCacheProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Bus> busProvider) {
    return new GetSettingJob_MembersInjector(infoCacheProvider, httpClientProvider, busProvider);
  }

  @Override
  public void injectMembers(GetSettingJob instance) {
    if (instance == null) {
      // A null job throws before any provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.infoCache = infoCacheProvider.get();
    // Whether jobs share one HTTP client depends on how the OkHttpClient provider is bound,
    // because get is called on every injection.
    instance.httpClient = httpClientProvider.get();
    instance.bus = busProvider.get();
  }
}
