/*
 * Supplies a CountryDao for Dagger by asking DataModule's providesCountryDao method to derive it
 * from the shared GuidesSharedContentDataBase. get pulls the database from its provider on each
 * call and routes it through the static proxy, which rejects a null DAO. It follows the same path
 * as the other DAO factories in this module.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.cities.databases.dao.CountryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesCountryDaoFactory implements Factory<CountryDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> databaseProvider;

  public DataModule_ProvidesCountryDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CountryDao get() {
    // The database is requested from its provider on each call, then handed to the module.
    return proxyProvidesCountryDao(module, databaseProvider.get());
  }

  public static DataModule_ProvidesCountryDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    return new DataModule_ProvidesCountryDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module directly with a resolved database, skipping the provider.
   */
  public static CountryDao proxyProvidesCountryDao(DataModule instance,
      GuidesSharedContentDataBase database) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesCountryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
