/*
 * Creates LanguageSectionPresenter instances: get() calls the empty constructor and lets the
 * members injector set the fields, including languageDownloader, which start() uses when no
 * phrasebook was handed over.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LanguageSectionPresenter_Factory implements Factory<LanguageSectionPresenter> {
  private final MembersInjector<LanguageSectionPresenter> membersInjector;

  public LanguageSectionPresenter_Factory(MembersInjector<LanguageSectionPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public LanguageSectionPresenter get() {
    // A new presenter per call, returned by MembersInjectors.injectMembers once injected.
    return MembersInjectors.injectMembers(membersInjector, new LanguageSectionPresenter());
  }

  public static Factory<LanguageSectionPresenter> create(
      MembersInjector<LanguageSectionPresenter> membersInjector) {
    return new LanguageSectionPresenter_Factory(membersInjector);
  }
}
