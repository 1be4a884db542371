/*
 * Supplies a LanguageDownloader by calling the module's provideLanguageDownloader with a Bus, a
 * SharedPrefsCache and a StaticFileHelper, each from its own Provider. These are the same three
 * inputs as the DbDownloader factory here. Construction only records the Providers; get() resolves
 * them each time it is called, never caching a previous result.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLanguageDownloaderFactory implements Factory<LanguageDownloader> {
  private final ApplicationModule module;

  private final Provider<Bus> busProvider;

  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  private final Provider<StaticFileHelper> staticFileHelperProvider;

  public ApplicationModule_ProvideLanguageDownloaderFactory(ApplicationModule module, Provider<Bus> busProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<StaticFileHelper> staticFileHelperProvider) {  
    // Assertions are off by default in Java, so these null checks normally do nothing; a null then
    // surfaces as a NullPointerException in get().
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
  public LanguageDownloader get() {  
    // Providers are asked in parameter order: bus, shared prefs cache, then static file helper. An
    // exception from any of them propagates before the module method runs, and a null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLanguageDownloader(busProvider.get(), sharedPrefsCacheProvider.get(), staticFileHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageDownloader> create(ApplicationModule module, Provider<Bus> busProvider, Provider<SharedPrefsCache> sharedPrefsCacheProvider, Provider<StaticFileHelper> staticFileHelperProvider) {  
    return new ApplicationModule_ProvideLanguageDownloaderFactory(module, busProvider, sharedPrefsCacheProvider, staticFileHelperProvider);
  }
}
