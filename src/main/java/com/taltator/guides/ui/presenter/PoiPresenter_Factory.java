/*
 * Produces POI presenters. Each get() builds a new one with the empty constructor and runs the
 * held members injector on it, so every screen gets its own nearby-places list and its own
 * instance-based job tag.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PoiPresenter_Factory implements Factory<PoiPresenter> {
  private final MembersInjector<PoiPresenter> membersInjector;

  public PoiPresenter_Factory(MembersInjector<PoiPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PoiPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new PoiPresenter());
  }

  public static Factory<PoiPresenter> create(MembersInjector<PoiPresenter> membersInjector) {
    return new PoiPresenter_Factory(membersInjector);
  }
}
