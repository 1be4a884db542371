/*
 * Supplies a support-library RenderScript by calling the module's no-argument provideRenderScript
 * on each get(). This class keeps no reference, so reuse depends on the module, and a null return
 * raises NullPointerException.
 */
package com.taltator.guides.di.modules;

import android.support.v8.renderscript.RenderScript;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRenderScriptFactory implements Factory<RenderScript> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRenderScriptFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RenderScript get() {  
    return Preconditions.checkNotNull(
        module.provideRenderScript(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RenderScript> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideRenderScriptFactory(module);
  }
}
