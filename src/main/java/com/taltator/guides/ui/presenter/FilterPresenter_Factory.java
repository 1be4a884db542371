/*
 * Builds FilterPresenter instances for Dagger: get() creates a new presenter with its no-argument
 * constructor, then has the held members injector fill its fields before returning it.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final MembersInjector<FilterPresenter> membersInjector;

  public FilterPresenter_Factory(MembersInjector<FilterPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FilterPresenter get() {
    // A fresh presenter on every call; nothing is cached here.
    return MembersInjectors.injectMembers(membersInjector, new FilterPresenter());
  }

  public static Factory<FilterPresenter> create(MembersInjector<FilterPresenter> membersInjector) {
    return new FilterPresenter_Factory(membersInjector);
  }
}
