/*
 * Supplies DiscoverPresenter instances: get() builds one with the no-argument constructor and
 * hands it to the members injector, which sets its fields before it is returned.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DiscoverPresenter_Factory implements Factory<DiscoverPresenter> {
  private final MembersInjector<DiscoverPresenter> membersInjector;

  public DiscoverPresenter_Factory(MembersInjector<DiscoverPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DiscoverPresenter get() {
    // MembersInjectors.injectMembers returns the instance it was given, and none is kept here.
    return MembersInjectors.injectMembers(membersInjector, new DiscoverPresenter());
  }

  public static Factory<DiscoverPresenter> create(MembersInjector<DiscoverPresenter> membersInjector) {
    return new DiscoverPresenter_Factory(membersInjector);
  }
}
