/*
 * Hands out onboarding presenters. get() makes a new one per call through its empty constructor,
 * fills it with the held members injector and returns it, so two calls never share one presenter
 * or its page.
 */
package com.taltator.guides.ui.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final MembersInjector<OnboardingPresenter> membersInjector;

  public OnboardingPresenter_Factory(MembersInjector<OnboardingPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OnboardingPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new OnboardingPresenter());
  }

  public static Factory<OnboardingPresenter> create(MembersInjector<OnboardingPresenter> membersInjector) {
    return new OnboardingPresenter_Factory(membersInjector);
  }
}
