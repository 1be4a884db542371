/*
 * Makes a CitiesByContinentPresenter by calling its empty constructor and running the members
 * injector over it, so the base fields and the bus are set before the caller sets a continent and
 * starts it.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CitiesByContinentPresenter_Factory implements Factory<CitiesByContinentPresenter> {
  private final MembersInjector<CitiesByContinentPresenter> membersInjector;

  public CitiesByContinentPresenter_Factory(MembersInjector<CitiesByContinentPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CitiesByContinentPresenter get() {
    // A new presenter on every call.
    return MembersInjectors.injectMembers(membersInjector, new CitiesByContinentPresenter());
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<CitiesByContinentPresenter> create(MembersInjector<CitiesByContinentPresenter> membersInjector) {
    return new CitiesByContinentPresenter_Factory(membersInjector);
  }
}
