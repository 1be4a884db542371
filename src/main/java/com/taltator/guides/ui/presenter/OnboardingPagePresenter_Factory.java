/*
 * Builds onboarding page presenters. Each get() creates a fresh one with the empty constructor and
 * runs the held members injector on it before returning it, so no presenter leaves here without
 * its fields set.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OnboardingPagePresenter_Factory implements Factory<OnboardingPagePresenter> {
  private final MembersInjector<OnboardingPagePresenter> membersInjector;

  public OnboardingPagePresenter_Factory(MembersInjector<OnboardingPagePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OnboardingPagePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new OnboardingPagePresenter());
  }

  public static Factory<OnboardingPagePresenter> create(MembersInjector<OnboardingPagePresenter> membersInjector) {
    return new OnboardingPagePresenter_Factory(membersInjector);
  }
}
