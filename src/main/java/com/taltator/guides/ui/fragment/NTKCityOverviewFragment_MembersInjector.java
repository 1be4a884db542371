/*
 * Dagger members injector for NTKCityOverviewFragment. It keeps one provider per dependency, and
 * on injectMembers it takes a value from each and writes it into the fragment's fields.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.NarrativeHelper;
import com.taltator.guides.data.cache.BITConfigCache;
import com.taltator.guides.ui.presenter.CityOverviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NTKCityOverviewFragment_MembersInjector implements MembersInjector<NTKCityOverviewFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<CityOverviewPresenter> presenterProvider;
  private final Provider<NarrativeHelper> narrativeHelperProvider;
  private final Provider<BITConfigCache> bitConfigCacheProvider;

  /**
   * The null checks are Java asserts, so they run only when assertions are enabled. Without them a
   * null provider is stored here and throws NullPointerException at its first get.
   */
  public NTKCityOverviewFragment_MembersInjector(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CityOverviewPresenter> presenterProvider, Provider<NarrativeHelper> narrativeHelperProvider, Provider<BITConfigCache> bitConfigCacheProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert narrativeHelperProvider != null;
    this.narrativeHelperProvider = narrativeHelperProvider;
    assert bitConfigCacheProvider != null;
    this.bitConfigCacheProvider = bitConfigCacheProvider;
  }

  /**
   * Static factory that only forwards to the constructor.
   */
  public static MembersInjector<NTKCityOverviewFragment> create(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<CityOverviewPresenter> presenterProvider, Provider<NarrativeHelper> narrativeHelperProvider, Provider<BITConfigCache> bitConfigCacheProvider) {  
      return new NTKCityOverviewFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider, narrativeHelperProvider, bitConfigCacheProvider);
  }

  /**
   * A null fragment is rejected with NullPointerException before any provider is asked.
   */
  @Override
  public void injectMembers(NTKCityOverviewFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    // contextProvider is asked twice, once for context and again for injectedContext. Whether both
    // fields get the same object depends on how that provider is bound.
    instance.injectedContext = contextProvider.get();
    instance.narrativeHelper = narrativeHelperProvider.get();
    instance.bitConfigCache = bitConfigCacheProvider.get();
  }
}
