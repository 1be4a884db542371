/*
 * Turns an Application into a GuidesApplication by handing the value from its provider to
 * ApplicationModule.provideGuidesApplication and returning what it gives back. Whatever conversion
 * the module performs happens again on every get(), and a null answer is rejected with a
 * NullPointerException by checkNotNull.
 */
package com.taltator.guides.di.modules;

import android.app.Application;

import com.taltator.guides.common.app.GuidesApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGuidesApplication$app_releaseFactory implements Factory<GuidesApplication> {
  public final ApplicationModule module;

  /**
   * Consulted lazily: only get() calls it, never the constructor or create.
   */
  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideGuidesApplication$app_releaseFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GuidesApplication get() {
    return provideGuidesApplication(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideGuidesApplication$app_releaseFactory create(
      ApplicationModule module, Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideGuidesApplication$app_releaseFactory(module, applicationProvider);
  }

  /**
   * Static variant for callers that already hold the Application; the null check still applies.
   */
  public static GuidesApplication provideGuidesApplication(ApplicationModule instance,
      Application app) {
    return Preconditions.checkNotNull(instance.provideGuidesApplication(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
