/*
 * Creates FavoritesPresenter instances on demand: get() runs the no-argument constructor, then the
 * members injector, and returns the filled presenter.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  private final MembersInjector<FavoritesPresenter> membersInjector;

  public FavoritesPresenter_Factory(MembersInjector<FavoritesPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FavoritesPresenter get() {
    // Each call yields a separate presenter with its own job tag and favourites list.
    return MembersInjectors.injectMembers(membersInjector, new FavoritesPresenter());
  }

  public static Factory<FavoritesPresenter> create(MembersInjector<FavoritesPresenter> membersInjector) {
    return new FavoritesPresenter_Factory(membersInjector);
  }
}
