/*
 * Supplies the AppContainer from an ActivityModule, whose provider returns AppContainer.DEFAULT.
 * get rejects a null result with the stated message, and create wraps a module in a new factory.
 * The assert runs only with assertions enabled.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.common.app.AppContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideAppContainerFactory implements Factory<AppContainer> {
  private final ActivityModule module;

  public ActivityModule_ProvideAppContainerFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppContainer get() {
    return Preconditions.checkNotNull(
        module.provideAppContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppContainer> create(ActivityModule module) {
    return new ActivityModule_ProvideAppContainerFactory(module);
  }
}
