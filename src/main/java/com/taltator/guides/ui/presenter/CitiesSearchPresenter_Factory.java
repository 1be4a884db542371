/*
 * Builds CitiesSearchPresenter instances for Dagger: each get() creates a new presenter and runs
 * the members injector on it, so the presenter's query starts empty and its base fields and bus
 * are set before it is returned.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CitiesSearchPresenter_Factory implements Factory<CitiesSearchPresenter> {
  private final MembersInjector<CitiesSearchPresenter> membersInjector;

  public CitiesSearchPresenter_Factory(MembersInjector<CitiesSearchPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CitiesSearchPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new CitiesSearchPresenter());
  }

  public static Factory<CitiesSearchPresenter> create(MembersInjector<CitiesSearchPresenter> membersInjector) {
    return new CitiesSearchPresenter_Factory(membersInjector);
  }
}
