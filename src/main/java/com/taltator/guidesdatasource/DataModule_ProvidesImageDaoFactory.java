/*
 * Supplies an ImageDao for Dagger by asking DataModule's providesImageDao method to derive it from
 * the shared GuidesSharedContentDataBase. get pulls the database from its provider on each call
 * and routes it through the static proxy, which rejects a null DAO. Like the continent and country
 * DAOs, it comes from the cities DAO package.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.cities.databases.dao.ImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesImageDaoFactory implements Factory<ImageDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> databaseProvider;

  public DataModule_ProvidesImageDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ImageDao get() {
    // The database is requested from its provider on each call, then handed to the module.
    return proxyProvidesImageDao(module, databaseProvider.get());
  }

  public static DataModule_ProvidesImageDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    return new DataModule_ProvidesImageDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module directly with a resolved database, skipping the provider.
   */
  public static ImageDao proxyProvidesImageDao(DataModule instance,
      GuidesSharedContentDataBase database) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesImageDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
