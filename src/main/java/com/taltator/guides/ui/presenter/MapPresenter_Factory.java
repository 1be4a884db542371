/*
 * Supplies MapPresenter instances for Dagger; each get() makes a new presenter with the empty
 * constructor and then fills its fields through the stored members injector.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MapPresenter_Factory implements Factory<MapPresenter> {
  private final MembersInjector<MapPresenter> membersInjector;

  public MapPresenter_Factory(MembersInjector<MapPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MapPresenter get() {
    // Nothing is cached, so every call returns a fresh presenter.
    return MembersInjectors.injectMembers(membersInjector, new MapPresenter());
  }

  public static Factory<MapPresenter> create(MembersInjector<MapPresenter> membersInjector) {
    return new MapPresenter_Factory(membersInjector);
  }
}
