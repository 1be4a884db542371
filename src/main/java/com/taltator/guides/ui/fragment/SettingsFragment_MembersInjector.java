/*
 * Fills the eight injected fields of a SettingsFragment from eight providers that are held from
 * construction onward. A caller builds the injector through create or the constructor, passing one
 * provider per dependency, then calls injectMembers on each fragment instance. Every call asks
 * each provider for a value again, so whether fragments share objects depends on how each provider
 * was bound, not on this class.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.UrbanAirshipHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.data.cache.TravelQuotesCache;
import com.taltator.guides.ui.presenter.SettingsPresenter;
import com.taltator.luna.LunaAPIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * One provider per injected field of SettingsFragment; they are final and set once, so a single
   * injector can serve many fragment instances.
   */
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<SettingsPresenter> presenterProvider;
  private final Provider<LunaAPIManager> lunaApiManagerProvider;
  private final Provider<UrbanAirshipHelper> urbanAirshipHelperProvider;
  private final Provider<TravelQuotesCache> travelQuotesCacheProvider;
  private final Provider<SupportedPhrasebookCache> phrasebookCacheProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  
  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null provider is stored and fails later with a NullPointerException inside injectMembers.
   */
  public SettingsFragment_MembersInjector(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<SettingsPresenter> presenterProvider, Provider<LunaAPIManager> lunaApiManagerProvider, Provider<UrbanAirshipHelper> urbanAirshipHelperProvider, Provider<TravelQuotesCache> travelQuotesCacheProvider, Provider<SupportedPhrasebookCache> phrasebookCacheProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert lunaApiManagerProvider != null;
    this.lunaApiManagerProvider = lunaApiManagerProvider;
    assert urbanAirshipHelperProvider != null;
    this.urbanAirshipHelperProvider = urbanAirshipHelperProvider;
    assert travelQuotesCacheProvider != null;
    this.travelQuotesCacheProvider = travelQuotesCacheProvider;
    assert phrasebookCacheProvider != null;
    this.phrasebookCacheProvider = phrasebookCacheProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
  }

  /**
   * Static factory that returns the injector behind the MembersInjector interface; its arguments
   * pass straight to the constructor in the same order.
   */
  public static MembersInjector<SettingsFragment> create(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<SettingsPresenter> presenterProvider, Provider<LunaAPIManager> lunaApiManagerProvider, Provider<UrbanAirshipHelper> urbanAirshipHelperProvider, Provider<TravelQuotesCache> travelQuotesCacheProvider, Provider<SupportedPhrasebookCache> phrasebookCacheProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider) {  
    return new SettingsFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider, lunaApiManagerProvider, urbanAirshipHelperProvider, travelQuotesCacheProvider, phrasebookCacheProvider, sharedPrefsCacheProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fails fast with an explicit message before any provider is touched, so a null fragment never
    // leads to partial provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Fields are set one by one in this order; if a provider's get() throws, the fields before it
    // stay assigned and those after it keep their old values.
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    instance.lunaApiManager = lunaApiManagerProvider.get();
    instance.urbanAirshipHelper = urbanAirshipHelperProvider.get();
    instance.travelQuotesCache = travelQuotesCacheProvider.get();
    instance.phrasebookCache = phrasebookCacheProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
  }
}
