/*
 * Makes a new content-page presenter on every get(): the empty constructor runs first, then the
 * held members injector, so the presenter already has its job manager and bus when it is returned.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  public SettingPresenter_Factory(MembersInjector<SettingPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SettingPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new SettingPresenter());
  }

  public static Factory<SettingPresenter> create(MembersInjector<SettingPresenter> membersInjector) {
    return new SettingPresenter_Factory(membersInjector);
  }
}
