/*
 * Builds CitiesPresenter instances for Dagger: each get() makes a new presenter with its
 * no-argument constructor and passes it through the members injector, so callers only ever receive
 * it with its fields already set.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CitiesPresenter_Factory implements Factory<CitiesPresenter> {
  private final MembersInjector<CitiesPresenter> membersInjector;

  public CitiesPresenter_Factory(MembersInjector<CitiesPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CitiesPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CitiesPresenter());
  }

  public static Factory<CitiesPresenter> create(MembersInjector<CitiesPresenter> membersInjector) {
    return new CitiesPresenter_Factory(membersInjector);
  }
}
