/*
 * Builds TransitMapPresenter instances for injection: get() makes one with the empty constructor
 * and passes it through the members injector, so its injected fields are set before the caller
 * receives it.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TransitMapPresenter_Factory implements Factory<TransitMapPresenter> {
  private final MembersInjector<TransitMapPresenter> membersInjector;

  public TransitMapPresenter_Factory(MembersInjector<TransitMapPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TransitMapPresenter get() {
    // A new presenter on every call; its city still has to be set before start().
    return MembersInjectors.injectMembers(membersInjector, new TransitMapPresenter());
  }

  public static Factory<TransitMapPresenter> create(MembersInjector<TransitMapPresenter> membersInjector) {
    return new TransitMapPresenter_Factory(membersInjector);
  }
}
