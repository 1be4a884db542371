/*
 * Provides LanguagePresenter instances: get() builds one with the no-argument constructor and
 * hands it to the members injector, which sets its fields, including bus and sharedPrefsCache,
 * before it is returned.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LanguagePresenter_Factory implements Factory<LanguagePresenter> {
  private final MembersInjector<LanguagePresenter> membersInjector;

  public LanguagePresenter_Factory(MembersInjector<LanguagePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LanguagePresenter get() {
    // No instance is reused; each call yields a new presenter.
    return MembersInjectors.injectMembers(membersInjector, new LanguagePresenter());
  }

  public static Factory<LanguagePresenter> create(
      MembersInjector<LanguagePresenter> membersInjector) {
    return new LanguagePresenter_Factory(membersInjector);
  }
}
