/*
 * Supplies a LayoutInflater, which the module gets from the activity's getLayoutInflater on each
 * call. get rejects a null result with the stated message, and create wraps a given module in a
 * new factory.
 */
package com.taltator.guides.di.modules;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLayoutInflatorFactory implements Factory<LayoutInflater> {
  private final ActivityModule module;

  public ActivityModule_ProvideLayoutInflatorFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return Preconditions.checkNotNull(
        module.provideLayoutInflator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LayoutInflater> create(ActivityModule module) {
    return new ActivityModule_ProvideLayoutInflatorFactory(module);
  }
}
