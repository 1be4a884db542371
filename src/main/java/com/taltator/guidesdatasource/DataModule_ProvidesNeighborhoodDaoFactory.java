/*
 * Supplies a NeighborhoodDao for Dagger by asking DataModule's providesNeighborhoodDao method to
 * derive it from the shared GuidesSharedContentDataBase. get pulls the database from its provider
 * on each call and routes it through the static proxy, which rejects a null DAO. Every DAO factory
 * in this module shares this database input, so each of these DAOs comes from the same database
 * type.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.neighborhood.databases.dao.NeighborhoodDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesNeighborhoodDaoFactory implements Factory<NeighborhoodDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> databaseProvider;

  public DataModule_ProvidesNeighborhoodDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NeighborhoodDao get() {
    // The database is requested from its provider on each call, then handed to the module.
    return proxyProvidesNeighborhoodDao(module, databaseProvider.get());
  }

  public static DataModule_ProvidesNeighborhoodDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    return new DataModule_ProvidesNeighborhoodDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module directly with a resolved database, skipping the provider.
   */
  public static NeighborhoodDao proxyProvidesNeighborhoodDao(DataModule instance,
      GuidesSharedContentDataBase database) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesNeighborhoodDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
