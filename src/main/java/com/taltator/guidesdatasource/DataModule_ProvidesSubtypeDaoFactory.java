/*
 * Supplies a SubtypeDao by handing the GuidesSharedContentDataBase, taken from its provider, to
 * the module's providesSubtypeDao method. The create method is equivalent to the constructor. The
 * static provideSubtypeDao holds the null check, so it applies whether a caller goes through get
 * or calls it directly.
 */
package com.taltator.guidesdatasource;

import com.taltator.guidesdatasource.type.databases.dao.SubtypeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesSubtypeDaoFactory implements Factory<SubtypeDao> {
  public final DataModule module;

  public final Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider;

  public DataModule_ProvidesSubtypeDaoFactory(DataModule module,
      Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider) {
    this.module = module;
    this.guidesSharedContentDataBaseProvider = guidesSharedContentDataBaseProvider;
  }

  @Override
  public SubtypeDao get() {
    // The provider is asked again and the module method runs again on each call; this class stores
    // no result.
    return provideSubtypeDao(module, guidesSharedContentDataBaseProvider.get());
  }

  public static DataModule_ProvidesSubtypeDaoFactory create(DataModule module,
      Provider<GuidesSharedContentDataBase> guidesSharedContentDataBaseProvider) {
    return new DataModule_ProvidesSubtypeDaoFactory(module, guidesSharedContentDataBaseProvider);
  }

  public static SubtypeDao provideSubtypeDao(DataModule instance,
      GuidesSharedContentDataBase guidesSharedContentDataBase) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.providesSubtypeDao(guidesSharedContentDataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
