/*
 * Supplies a ContinentDao for Dagger by asking DataModule's providesContinentDao method to derive
 * it from the shared GuidesSharedContentDataBase. get pulls the database from its provider on each
 * call and routes it through the static proxy, which rejects a null DAO. It sits in the cities DAO
 * package along with the city, country and image DAOs.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.cities.databases.dao.ContinentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesContinentDaoFactory implements Factory<ContinentDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> databaseProvider;

  public DataModule_ProvidesContinentDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContinentDao get() {
    // The database is requested from its provider on each call, then handed to the module.
    return proxyProvidesContinentDao(module, databaseProvider.get());
  }

  public static DataModule_ProvidesContinentDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    return new DataModule_ProvidesContinentDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module directly with a resolved database, skipping the provider.
   */
  public static ContinentDao proxyProvidesContinentDao(DataModule instance,
      GuidesSharedContentDataBase database) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesContinentDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
