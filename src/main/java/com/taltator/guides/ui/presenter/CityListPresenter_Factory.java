/*
 * Builds CityListPresenter instances for Dagger: each get() constructs a new presenter, with empty
 * continent, download and subscription collections, and returns it only after the members injector
 * has set its injected fields.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CityListPresenter_Factory implements Factory<CityListPresenter> {
  private final MembersInjector<CityListPresenter> membersInjector;

  public CityListPresenter_Factory(MembersInjector<CityListPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CityListPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CityListPresenter());
  }

  public static Factory<CityListPresenter> create(MembersInjector<CityListPresenter> membersInjector) {
    return new CityListPresenter_Factory(membersInjector);
  }
}
