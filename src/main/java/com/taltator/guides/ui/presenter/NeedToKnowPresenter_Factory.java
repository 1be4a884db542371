/*
 * Supplies NeedToKnowPresenter instances for Dagger by building each with the empty constructor
 * and then filling its injected fields through the members injector given at construction.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NeedToKnowPresenter_Factory implements Factory<NeedToKnowPresenter> {
  private final MembersInjector<NeedToKnowPresenter> membersInjector;

  public NeedToKnowPresenter_Factory(MembersInjector<NeedToKnowPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public NeedToKnowPresenter get() {
    // Nothing is cached, so every get() returns a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new NeedToKnowPresenter());
  }

  public static Factory<NeedToKnowPresenter> create(
      MembersInjector<NeedToKnowPresenter> membersInjector) {
    return new NeedToKnowPresenter_Factory(membersInjector);
  }
}
