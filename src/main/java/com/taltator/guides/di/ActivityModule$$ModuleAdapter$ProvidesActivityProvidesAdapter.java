/*
 * Adapts ActivityModule.providesActivity into a Dagger binding keyed by the unqualified Activity
 * type, and get asks the module each time it is called.
 */
package com.taltator.guides.di;

import android.app.Activity;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ActivityModule$$ModuleAdapter$ProvidesActivityProvidesAdapter extends ProvidesBinding<Activity>
    implements Provider<Activity> {
  private final ActivityModule module;

  public ActivityModule$$ModuleAdapter$ProvidesActivityProvidesAdapter(ActivityModule module) {
    // True marks the binding as a singleton, and setLibrary below lets it go unused without a
    // graph validation error.
    super("android.app.Activity", true, "com.taltator.guides.di.ActivityModule", "providesActivity");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Activity get() {
    return module.providesActivity();
  }
}
