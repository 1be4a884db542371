/*
 * Adds only a null check to the module call. get() keeps no reference, so one view instance is
 * reused only if provideRenvinorMapView itself returns the same object each time. A null return
 * throws NullPointerException with the message below.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.ui.view.RenvinorMapView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the RenvinorMapView returned by module.provideRenvinorMapView().
 */
public final class ApplicationModule_ProvideRenvinorMapViewFactory implements Factory<RenvinorMapView> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRenvinorMapViewFactory(ApplicationModule module) {  
    // Effective only with Java assertions enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RenvinorMapView get() {  
    return Preconditions.checkNotNull(
        module.provideRenvinorMapView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RenvinorMapView> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideRenvinorMapViewFactory(module);
  }
}
