/*
 * Supplies an Observable of SupportedPhrasebookCache from the module. The cache provider is passed
 * wrapped as a Lazy, so the cache is built only when the module's code asks that Lazy for it.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.data.cache.SupportedPhrasebookCache;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ApplicationModule_ProvideSupportedPhrasebookObservableFactory implements Factory<Observable<SupportedPhrasebookCache>> {
  private final ApplicationModule module;
  private final Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider;
  
  public ApplicationModule_ProvideSupportedPhrasebookObservableFactory(ApplicationModule module, Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider) {  
    assert module != null;
    this.module = module;
    assert supportedPhrasebookCacheProvider != null;
    this.supportedPhrasebookCacheProvider = supportedPhrasebookCacheProvider;
  }

  /**
   * DoubleCheck.lazy makes a Lazy whose first get() calls the provider and caches the value for
   * later calls. A new Lazy is made on each call here, so two Observables do not share that cached
   * value unless the provider itself returns the same instance.
   */
  @Override
  public Observable<SupportedPhrasebookCache> get() {  
    return Preconditions.checkNotNull(
        module.provideSupportedPhrasebookObservable(DoubleCheck.lazy(supportedPhrasebookCacheProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Observable<SupportedPhrasebookCache>> create(ApplicationModule module, Provider<SupportedPhrasebookCache> supportedPhrasebookCacheProvider) {  
    return new ApplicationModule_ProvideSupportedPhrasebookObservableFactory(module, supportedPhrasebookCacheProvider);
  }
}
