/*
 * Supplies a TypeDao by passing the GuidesSharedContentDataBase from its provider to the module's
 * providesTypeDao method. The constructor and create only keep the module and provider. Each get
 * fetches the database and delegates to the static provideTypeDao, which checks the result for
 * null.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.type.databases.dao.TypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesTypeDaoFactory implements Factory<TypeDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider;

  public DataModule_ProvidesTypeDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider) {
    this.module = module;
    this.guidesSharedContentDataBaseProvider = guidesSharedContentDataBaseProvider;
  }

  @Override
  public TypeDao get() {
    // Each call re-fetches the database from the provider and re-invokes the module, so nothing
    // here caches a TypeDao.
    return provideTypeDao(module, guidesSharedContentDataBaseProvider.get());
  }

  public static DataModule_ProvidesTypeDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider) {
    return new DataModule_ProvidesTypeDaoFactory(module, guidesSharedContentDataBaseProvider);
  }

  public static TypeDao provideTypeDao(DataModule instance,
      GuidesSharedContentDataBase guidesSharedContentDataBase) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesTypeDao(guidesSharedContentDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
