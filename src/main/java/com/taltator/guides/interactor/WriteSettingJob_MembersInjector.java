/*
 * Gives a WriteSettingJob its info cache from a provider after construction. The key and value set
 * by the job's constructor are left unchanged. The single provider is asked once per injectMembers
 * call.
 */
package com.taltator.guides.interactor;

import com.taltator.guides.data.cache.InfoCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteSettingJob_MembersInjector implements MembersInjector<WriteSettingJob> {
  private final Provider<InfoCache> infoCacheProvider;

  public WriteSettingJob_MembersInjector(
      Provider<InfoCache> infoCacheProvider) {  
    // Checked only when assertions are enabled.
    assert infoCacheProvider != null;
    this.infoCacheProvider = infoCacheProvider;
  }

  public static MembersInjector<WriteSettingJob> create(
      Provider<InfoCache> infoCacheProvider) {  
      return new WriteSettingJob_MembersInjector(infoCacheProvider);
  }

  @Override
  public void injectMembers(WriteSettingJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.infoCache = infoCacheProvider.get();
  }
}
