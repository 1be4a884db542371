/*
 * Builds CityPresenter instances: get() makes one with the no-argument constructor and runs the
 * members injector on it, so each presenter comes back with its fields set.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CityPresenter_Factory implements Factory<CityPresenter> {
  private final MembersInjector<CityPresenter> membersInjector;

  public CityPresenter_Factory(MembersInjector<CityPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CityPresenter get() {
    // Each call makes a new presenter, and this factory keeps none.
    return MembersInjectors.injectMembers(membersInjector, new CityPresenter());
  }

  public static Factory<CityPresenter> create(MembersInjector<CityPresenter> membersInjector) {
    return new CityPresenter_Factory(membersInjector);
  }
}
