/*
 * Builds a BudgetPresenter with its empty constructor, then fills its injected fields through the
 * given members injector. The presenter it returns is ready for setCity and start.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BudgetPresenter_Factory implements Factory<BudgetPresenter> {
  private final MembersInjector<BudgetPresenter> membersInjector;

  public BudgetPresenter_Factory(MembersInjector<BudgetPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BudgetPresenter get() {
    // A new presenter on every call; nothing is kept here.
    return MembersInjectors.injectMembers(membersInjector, new BudgetPresenter());
  }

  public static Factory<BudgetPresenter> create(MembersInjector<BudgetPresenter> membersInjector) {
    return new BudgetPresenter_Factory(membersInjector);
  }
}
