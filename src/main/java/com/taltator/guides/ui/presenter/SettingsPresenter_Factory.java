/*
 * Builds SettingsPresenter instances for injection: get() makes one with the empty constructor and
 * passes it through the members injector, which fills its injected fields before it is returned.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;

  public SettingsPresenter_Factory(MembersInjector<SettingsPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SettingsPresenter get() {
    // Each call gives a new presenter; nothing is kept or reused here.
    return MembersInjectors.injectMembers(membersInjector, new SettingsPresenter());
  }

  public static Factory<SettingsPresenter> create(MembersInjector<SettingsPresenter> membersInjector) {
    return new SettingsPresenter_Factory(membersInjector);
  }
}
