/*
 * Adapts ActivityModule.providesLayoutInflater into a Dagger binding for LayoutInflater, and get
 * forwards to the module.
 */
package com.taltator.guides.di;

import android.view.LayoutInflater;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ActivityModule$$ModuleAdapter$ProvidesLayoutInflaterProvidesAdapter extends ProvidesBinding<LayoutInflater>
    implements Provider<LayoutInflater> {
  private final ActivityModule module;

  public ActivityModule$$ModuleAdapter$ProvidesLayoutInflaterProvidesAdapter(ActivityModule module) {
    // Because the binding is flagged singleton, Dagger reuses the first inflater that get returns;
    // setLibrary keeps graph validation from rejecting the binding when nothing injects it.
    super("android.view.LayoutInflater", true, "com.taltator.guides.di.ActivityModule", "providesLayoutInflater");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public LayoutInflater get() {
    return module.providesLayoutInflater();
  }
}
