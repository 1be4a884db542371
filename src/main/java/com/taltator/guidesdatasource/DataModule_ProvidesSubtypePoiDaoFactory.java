/*
 * Supplies a SubtypePoiDao by getting the GuidesSharedContentDataBase from its provider when asked
 * and passing it to the module's providesSubtypePoiDao method. The instance only holds the module
 * and provider. The static provideSubtypePoiDao performs the call and its null check, and it can
 * be used without a factory instance.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.type.databases.dao.SubtypePoiDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesSubtypePoiDaoFactory implements Factory<SubtypePoiDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider;

  public DataModule_ProvidesSubtypePoiDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider) {
    this.module = module;
    this.guidesSharedContentDataBaseProvider = guidesSharedContentDataBaseProvider;
  }

  @Override
  public SubtypePoiDao get() {
    // The database is resolved at call time rather than at construction, and the result is not
    // cached here.
    return provideSubtypePoiDao(module, guidesSharedContentDataBaseProvider.get());
  }

  public static DataModule_ProvidesSubtypePoiDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider) {
    return new DataModule_ProvidesSubtypePoiDaoFactory(module, guidesSharedContentDataBaseProvider);
  }

  public static SubtypePoiDao provideSubtypePoiDao(DataModule instance,
      GuidesSharedContentDataBase guidesSharedContentDataBase) {
    // A null return from the module fails here with NullPointerException rather than spreading to
    // injected code.
    return Preconditions.checkNotNull(instance.providesSubtypePoiDao(guidesSharedContentDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
