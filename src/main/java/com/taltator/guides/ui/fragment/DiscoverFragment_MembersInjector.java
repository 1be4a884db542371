/*
 * Sets DiscoverFragment's four injected fields from the providers it was built with. create and
 * the constructor take the providers in the same order. injectMembers calls get() on each provider
 * every time it runs, filling context, analyticsHelper, presenter and favoriteHelper in that
 * order.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.FavoriteHelper;
import com.taltator.guides.ui.presenter.DiscoverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverFragment_MembersInjector implements MembersInjector<DiscoverFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<DiscoverPresenter> presenterProvider;
  private final Provider<FavoriteHelper> favoriteHelperProvider;

  public DiscoverFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DiscoverPresenter> presenterProvider,
      Provider<FavoriteHelper> favoriteHelperProvider) {
    // These asserts check only when Java assertions are on; otherwise a null provider is stored
    // and fails later at get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert favoriteHelperProvider != null;
    this.favoriteHelperProvider = favoriteHelperProvider;
  }

  public static MembersInjector<DiscoverFragment> create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DiscoverPresenter> presenterProvider,
      Provider<FavoriteHelper> favoriteHelperProvider) {
    return new DiscoverFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider, favoriteHelperProvider);
  }

  @Override
  public void injectMembers(DiscoverFragment instance) {
    // A null fragment is rejected at once, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get() returns a shared or a new object is up to the provider's binding.
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    instance.favoriteHelper = favoriteHelperProvider.get();
  }
}
