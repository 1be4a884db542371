/*
 * Supplies a PoiDao by taking the GuidesSharedContentDataBase from its provider and passing it to
 * the module's providesPoiDao method. Building the factory only stores the module and provider;
 * both are used only when get runs.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.poi.database.dao.PoiDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesPoiDaoFactory implements Factory<PoiDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider;

  public DataModule_ProvidesPoiDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider) {
    this.module = module;
    this.guidesSharedContentDataBaseProvider = guidesSharedContentDataBaseProvider;
  }

  @Override
  public PoiDao get() {
    // The database is looked up only here, so constructing this factory does not touch the
    // database provider.
    return providePoiDao(module, guidesSharedContentDataBaseProvider.get());
  }

  public static DataModule_ProvidesPoiDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider) {
    return new DataModule_ProvidesPoiDaoFactory(module, guidesSharedContentDataBaseProvider);
  }

  public static PoiDao providePoiDao(DataModule instance,
      GuidesSharedContentDataBase guidesSharedContentDataBase) {
    // A null result from the module becomes a NullPointerException, so get yields a PoiDao or
    // throws.
    return Preconditions.checkNotNull(instance.providesPoiDao(guidesSharedContentDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
