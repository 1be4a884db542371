/*
 * Builds CityOverviewPresenter instances for Dagger: each get() makes a new presenter, whose job
 * tag comes from that instance's hashCode, and injects its fields; setCity must still be called
 * before start, which reads the city.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CityOverviewPresenter_Factory implements Factory<CityOverviewPresenter> {
  private final MembersInjector<CityOverviewPresenter> membersInjector;

  public CityOverviewPresenter_Factory(MembersInjector<CityOverviewPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CityOverviewPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CityOverviewPresenter());
  }

  public static Factory<CityOverviewPresenter> create(MembersInjector<CityOverviewPresenter> membersInjector) {
    return new CityOverviewPresenter_Factory(membersInjector);
  }
}
