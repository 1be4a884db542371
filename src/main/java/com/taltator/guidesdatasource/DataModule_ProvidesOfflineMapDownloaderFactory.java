/*
 * Supplies an OfflineMapDownloader by fetching an OfflineManager from its provider and passing it
 * to the module's providesOfflineMapDownloader method. The constructor and create only store both
 * references. The real work happens in get, through the static provideOfflineMapDownloader.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.offlinemap.OfflineMapDownloader;
import com.mapbox.mapboxsdk.offline.OfflineManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesOfflineMapDownloaderFactory implements Factory<OfflineMapDownloader> {
  public final DataModule module;

  public final Provider<OfflineManager> offlineManagerProvider;

  public DataModule_ProvidesOfflineMapDownloaderFactory(DataModule module,
      Provider<OfflineManager> offlineManagerProvider) {
    this.module = module;
    this.offlineManagerProvider = offlineManagerProvider;
  }

  @Override
  public OfflineMapDownloader get() {
    // The provider lookup and the module call both run on every get, because nothing here caches
    // the downloader.
    return provideOfflineMapDownloader(module, offlineManagerProvider.get());
  }

  public static DataModule_ProvidesOfflineMapDownloaderFactory create(DataModule module,
      Provider<OfflineManager> offlineManagerProvider) {
    return new DataModule_ProvidesOfflineMapDownloaderFactory(module, offlineManagerProvider);
  }

  public static OfflineMapDownloader provideOfflineMapDownloader(DataModule instance,
      OfflineManager offlineManager) {
    // If the module returns null, this throws NullPointerException with this message instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(instance.providesOfflineMapDownloader(offlineManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
