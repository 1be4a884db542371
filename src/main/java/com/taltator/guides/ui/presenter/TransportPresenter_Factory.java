/*
 * Builds TransportPresenter instances for injection: get() makes one with the empty constructor
 * and passes it through the members injector, so every injected field is set before the caller
 * receives it.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TransportPresenter_Factory implements Factory<TransportPresenter> {
  private final MembersInjector<TransportPresenter> membersInjector;

  public TransportPresenter_Factory(MembersInjector<TransportPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public TransportPresenter get() {
    // A new presenter on every call, each with its own job tag from its hash code.
    return MembersInjectors.injectMembers(membersInjector, new TransportPresenter());
  }

  public static Factory<TransportPresenter> create(MembersInjector<TransportPresenter> membersInjector) {
    return new TransportPresenter_Factory(membersInjector);
  }
}
