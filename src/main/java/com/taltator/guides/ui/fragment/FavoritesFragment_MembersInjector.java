/*
 * Sets FavoritesFragment's injected fields from four providers, given at construction or through
 * create in the same order. injectMembers takes one context from its provider and writes it to two
 * fields. It then fills analyticsHelper, presenter and favoriteHelper, each from its own get()
 * call.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.FavoriteHelper;
import com.taltator.guides.ui.presenter.FavoritesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<FavoritesPresenter> presenterProvider;
  private final Provider<FavoriteHelper> favoriteHelperProvider;

  public FavoritesFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FavoritesPresenter> presenterProvider,
      Provider<FavoriteHelper> favoriteHelperProvider) {
    // Only enabled assertions catch a null provider here; otherwise it shows up at the first
    // injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert favoriteHelperProvider != null;
    this.favoriteHelperProvider = favoriteHelperProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    // Checked before any provider is called, so a null fragment costs no lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // FavoritesFragment declares its own context field beside BaseFragment's: both get the one
    // context.
    Context context = contextProvider.get();
    ((BaseFragment) instance).context = context;
    // Without the cast, instance.context names only the subclass field, which hides
    // BaseFragment's, so the cast line is what reaches the base class field.
    instance.context = context;
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    instance.favoriteHelper = favoriteHelperProvider.get();
  }

  public static MembersInjector<FavoritesFragment> create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FavoritesPresenter> presenterProvider,
      Provider<FavoriteHelper> favoriteHelperProvider) {
    return new FavoritesFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider, favoriteHelperProvider);
  }
}
