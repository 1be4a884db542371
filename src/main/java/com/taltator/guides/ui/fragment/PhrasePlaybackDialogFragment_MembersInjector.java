/*
 * Sets a PhrasePlaybackDialogFragment's sharedPrefsCache and analyticsHelper from two providers,
 * taking a new value from each on every injectMembers call. The fields are assigned directly, so
 * they must stay non-private in the dialog. A null dialog is rejected before any provider is
 * asked.
 */
package com.taltator.guides.ui.fragment;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhrasePlaybackDialogFragment_MembersInjector implements MembersInjector<PhrasePlaybackDialogFragment> {
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PhrasePlaybackDialogFragment_MembersInjector(Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Enforced only with assertions enabled; otherwise a null provider is stored without
    // complaint.
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<PhrasePlaybackDialogFragment> create(Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PhrasePlaybackDialogFragment_MembersInjector(sharedPrefsCacheProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(PhrasePlaybackDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
  }
}
