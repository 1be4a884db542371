/*
 * Adapts ActivityModule.providesActivityContext into a Dagger binding for the
 * ForActivity-qualified Context, and get calls the module each time it is invoked.
 */
package com.taltator.guides.di;

import android.content.Context;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ActivityModule$$ModuleAdapter$ProvidesActivityContextProvidesAdapter extends ProvidesBinding<Context>
    implements Provider<Context> {
  private final ActivityModule module;

  public ActivityModule$$ModuleAdapter$ProvidesActivityContextProvidesAdapter(ActivityModule module) {
    // The key string must equal the one ActivityModule$$ModuleAdapter registers this adapter
    // under; true marks the binding as a singleton.
    super("@com.taltator.guides.di.ForActivity()/android.content.Context", true, "com.taltator.guides.di.ActivityModule", "providesActivityContext");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Context get() {
    return module.providesActivityContext();
  }
}
