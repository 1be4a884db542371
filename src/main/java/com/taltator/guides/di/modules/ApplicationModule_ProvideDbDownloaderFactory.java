/*
 * Supplies a DbDownloader by calling the module's provideDbDownloader with a Bus, a
 * SharedPrefsCache and a StaticFileHelper, each drawn from a separate Provider. Construction only
 * stores the module and the three Providers. Nothing is resolved until get() is called, and every
 * call resolves all three again rather than reusing earlier values.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDbDownloaderFactory implements Factory<DbDownloader> {
  private final ApplicationModule module;

  private final Provider<Bus> busProvider;

  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  private final Provider<StaticFileHelper> staticFileHelperProvider;

  public ApplicationModule_ProvideDbDownloaderFactory(ApplicationModule module, Provider<Bus> busProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<StaticFileHelper> staticFileHelperProvider) {  
    // With assertions disabled, as by default, a null here is not caught now but fails as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert staticFileHelperProvider != null;
    this.staticFileHelperProvider = staticFileHelperProvider;
  }

  @Override
  public DbDownloader get() {  
    // Providers are queried in parameter order: bus, then shared prefs cache, then static file
    // helper. A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideDbDownloader(busProvider.get(), sharedPrefsCacheProvider.get(), staticFileHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbDownloader> create(ApplicationModule module, Provider<Bus> busProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<StaticFileHelper> staticFileHelperProvider) {  
    return new ApplicationModule_ProvideDbDownloaderFactory(module, busProvider, sharedPrefsCacheProvider, staticFileHelperProvider);
  }
}
