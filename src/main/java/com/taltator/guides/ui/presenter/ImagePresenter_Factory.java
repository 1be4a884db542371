/*
 * Supplies ImagePresenter instances: get() creates a presenter with its empty constructor and lets
 * the held members injector set its fields before handing it back.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ImagePresenter_Factory implements Factory<ImagePresenter> {
  private final MembersInjector<ImagePresenter> membersInjector;

  public ImagePresenter_Factory(MembersInjector<ImagePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ImagePresenter get() {
    // Every call returns a new, separately injected presenter.
    return MembersInjectors.injectMembers(membersInjector, new ImagePresenter());
  }

  public static Factory<ImagePresenter> create(MembersInjector<ImagePresenter> membersInjector) {
    return new ImagePresenter_Factory(membersInjector);
  }
}
