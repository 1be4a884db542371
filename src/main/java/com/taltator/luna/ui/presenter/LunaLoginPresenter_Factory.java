/*
 * Builds a LunaLoginPresenter: get creates one with the empty constructor, passes it through the
 * given members injector and returns it.
 */
package com.taltator.luna.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LunaLoginPresenter_Factory implements Factory<LunaLoginPresenter> {
  private final MembersInjector<LunaLoginPresenter> lunaLoginPresenterMembersInjector;

  public LunaLoginPresenter_Factory(MembersInjector<LunaLoginPresenter> lunaLoginPresenterMembersInjector) {
    assert lunaLoginPresenterMembersInjector != null;
    this.lunaLoginPresenterMembersInjector = lunaLoginPresenterMembersInjector;
  }

  @Override
  public LunaLoginPresenter get() {
    // Each get makes a new presenter, and its injected fields are set only after construction, so
    // the constructor must not use them.
    return MembersInjectors.injectMembers(lunaLoginPresenterMembersInjector, new LunaLoginPresenter());
  }

  public static Factory<LunaLoginPresenter> create(MembersInjector<LunaLoginPresenter> lunaLoginPresenterMembersInjector) {
    return new LunaLoginPresenter_Factory(lunaLoginPresenterMembersInjector);
  }
}
