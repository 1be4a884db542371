/*
 * Supplies a ParseHelper, one of the inputs the FavoritesCache factory in this package takes, by
 * calling the module's no-argument provideParseHelper. Each get() calls it again, and a null
 * result throws NullPointerException.
 */
package com.taltator.guides.di.modules;

import com.taltator.guides.common.util.ParseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideParseHelperFactory implements Factory<ParseHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideParseHelperFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ParseHelper get() {  
    return Preconditions.checkNotNull(
        module.provideParseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParseHelper> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideParseHelperFactory(module);
  }
}
