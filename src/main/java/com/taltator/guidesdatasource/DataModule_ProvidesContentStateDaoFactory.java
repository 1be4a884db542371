/*
 * Supplies a ContentStateDao for Dagger by asking DataModule's providesContentStateDao method to
 * derive it from the shared GuidesSharedContentDataBase. get pulls the database from its provider
 * on each call and routes it through the static proxy, which rejects a null DAO. The DAO sits in
 * the contentstate package, next to the ContentStateUseCase that one view model factory injects.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.contentstate.databases.dao.ContentStateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesContentStateDaoFactory implements Factory<ContentStateDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> databaseProvider;

  public DataModule_ProvidesContentStateDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContentStateDao get() {
    // The database is requested from its provider on each call, then handed to the module.
    return proxyProvidesContentStateDao(module, databaseProvider.get());
  }

  public static DataModule_ProvidesContentStateDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> databaseProvider) {
    return new DataModule_ProvidesContentStateDaoFactory(module, databaseProvider);
  }

  /**
   * Calls the module directly with a resolved database, skipping the provider.
   */
  public static ContentStateDao proxyProvidesContentStateDao(DataModule instance,
      GuidesSharedContentDataBase database) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesContentStateDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
