/*
 * Creates a new map presenter for a single POI on each get(): the empty constructor runs first,
 * then the held members injector sets its fields, so the returned presenter already holds its
 * MapPresenter.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PoiMapPresenter_Factory implements Factory<PoiMapPresenter> {
  private final MembersInjector<PoiMapPresenter> membersInjector;

  public PoiMapPresenter_Factory(MembersInjector<PoiMapPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PoiMapPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PoiMapPresenter());
  }

  public static Factory<PoiMapPresenter> create(MembersInjector<PoiMapPresenter> membersInjector) {
    return new PoiMapPresenter_Factory(membersInjector);
  }
}
