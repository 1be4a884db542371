/*
 * Supplies a NarrativeDao for Dagger by asking DataModule's providesNarrativeDao method to derive
 * it from the shared GuidesSharedContentDataBase. get pulls the database from its provider on each
 * call and routes it through the static proxy, which rejects a null DAO. It follows the same path
 * as the other DAO factories, with a single database dependency.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.narrative.databases.dao.NarrativeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesNarrativeDaoFactory implements Factory<NarrativeDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> databaseProvider;

  public DataModule_ProvidesNarrativeDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NarrativeDao get() {
    // The database is requested from its provider on each call, then handed to the module.
    return proxyProvidesNarrativeDao(module, databaseProvider.get());
  }

  public static DataModule_ProvidesNarrativeDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    return new DataModule_ProvidesNarrativeDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module directly with a resolved database, skipping the provider.
   */
  public static NarrativeDao proxyProvidesNarrativeDao(DataModule instance,
      GuidesSharedContentDataBase database) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesNarrativeDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
