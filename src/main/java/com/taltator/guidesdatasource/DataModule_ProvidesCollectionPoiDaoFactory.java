/*
 * Supplies a CollectionPoiDao for Dagger by asking DataModule's providesCollectionPoiDao method to
 * derive it from the shared GuidesSharedContentDataBase. get pulls the database from its provider
 * on each call and routes it through the static proxy, which rejects a null DAO. It pairs with the
 * CollectionDao factory, which reads from the same database type.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.collection.databases.dao.CollectionPoiDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesCollectionPoiDaoFactory implements Factory<CollectionPoiDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> databaseProvider;

  public DataModule_ProvidesCollectionPoiDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CollectionPoiDao get() {
    // The database is requested from its provider on each call, then handed to the module.
    return proxyProvidesCollectionPoiDao(module, databaseProvider.get());
  }

  public static DataModule_ProvidesCollectionPoiDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    return new DataModule_ProvidesCollectionPoiDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module directly with a resolved database, skipping the provider.
   */
  public static CollectionPoiDao proxyProvidesCollectionPoiDao(DataModule instance,
      GuidesSharedContentDataBase database) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCollectionPoiDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
