/*
 * Supplies a Navigator; the module builds a new Navigator on the activity each time get runs, so
 * this factory keeps no instance itself. A null result is rejected with the stated message, and
 * create wraps a module.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.ui.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final ActivityModule module;

  public ActivityModule_ProvideNavigatorFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {
    return Preconditions.checkNotNull(
        module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(ActivityModule module) {
    return new ActivityModule_ProvideNavigatorFactory(module);
  }
}
