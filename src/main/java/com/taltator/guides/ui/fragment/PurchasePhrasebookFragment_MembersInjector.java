/*
 * Sets a PurchasePhrasebookFragment's sharedPrefsCache, supportedPhrasebookCache and
 * analyticsHelper, in that order, from three providers. Each injectMembers call takes a new value
 * from every provider. The constructor and create only check and store them. The dialog's fields
 * are written directly, so they must stay non-private.
 */
package com.taltator.guides.ui.fragment;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasePhrasebookFragment_MembersInjector implements MembersInjector<PurchasePhrasebookFragment> {
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PurchasePhrasebookFragment_MembersInjector(Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Checked only when assertions are enabled; without them, a null provider is kept as it is.
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert supportedPhrasebookCacheProvider != null;
    this.supportedPhrasebookCacheProvider = supportedPhrasebookCacheProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<PurchasePhrasebookFragment> create(Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PurchasePhrasebookFragment_MembersInjector(sharedPrefsCacheProvider, supportedPhrasebookCacheProvider,
        analyticsHelperProvider);
  }

  @Override
  public void injectMembers(PurchasePhrasebookFragment instance) {
    // A null dialog is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.supportedPhrasebookCache = supportedPhrasebookCacheProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }
}
