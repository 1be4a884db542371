/*
 * Supplies a CollectionDao for Dagger by asking DataModule's providesCollectionDao method to
 * derive it from the shared GuidesSharedContentDataBase. get pulls the database from its provider
 * on each call and routes it through the static proxy, which rejects a null DAO. Its sibling
 * factory for collection points of interest takes the same database input.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.collection.databases.dao.CollectionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesCollectionDaoFactory implements Factory<CollectionDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> databaseProvider;

  public DataModule_ProvidesCollectionDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CollectionDao get() {
    // The database is requested from its provider on each call, then handed to the module.
    return proxyProvidesCollectionDao(module, databaseProvider.get());
  }

  public static DataModule_ProvidesCollectionDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    return new DataModule_ProvidesCollectionDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module directly with a resolved database, skipping the provider.
   */
  public static CollectionDao proxyProvidesCollectionDao(DataModule instance,
      GuidesSharedContentDataBase database) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCollectionDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
