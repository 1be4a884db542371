/*
 * Resolves a Bus and hands it to the module's providePackageManager each time get() runs,
 * returning the imported PackageManager type to Dagger.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.common.Bus;
import com.renvinor.packagemanager.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the com.renvinor PackageManager, not Android's, from module.providePackageManager,
 * passing it a Bus.
 */
public final class ApplicationModule_ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final ApplicationModule module;

  private final Provider<Bus> busProvider;

  public ApplicationModule_ProvidePackageManagerFactory(ApplicationModule module, Provider<Bus> busProvider) {  
    assert module != null;
    this.module = module;
    // This assert runs only with assertions enabled; otherwise a null Provider is stored and fails
    // at busProvider.get().
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public PackageManager get() {  
    // busProvider.get() runs before the module method, so any exception from building the Bus
    // propagates here before a PackageManager exists. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.providePackageManager(busProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageManager> create(ApplicationModule module, Provider<Bus> busProvider) {  
    return new ApplicationModule_ProvidePackageManagerFactory(module, busProvider);
  }
}
