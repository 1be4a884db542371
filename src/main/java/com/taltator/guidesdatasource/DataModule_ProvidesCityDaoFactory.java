/*
 * Supplies a CitiesDao for Dagger by asking DataModule's providesCityDao method to derive it from
 * the shared GuidesSharedContentDataBase. get pulls the database from its provider on each call
 * and routes it through the static proxy, which rejects a null DAO. The other DAO factories here
 * follow the same path with the same database provider type.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.cities.databases.dao.CitiesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesCityDaoFactory implements Factory<CitiesDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> databaseProvider;

  public DataModule_ProvidesCityDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CitiesDao get() {
    // The database is requested from its provider on each call, then handed to the module.
    return proxyProvidesCityDao(module, databaseProvider.get());
  }

  public static DataModule_ProvidesCityDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    return new DataModule_ProvidesCityDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module directly with a resolved database, skipping the provider.
   */
  public static CitiesDao proxyProvidesCityDao(DataModule instance, GuidesSharedContentDataBase database) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCityDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
