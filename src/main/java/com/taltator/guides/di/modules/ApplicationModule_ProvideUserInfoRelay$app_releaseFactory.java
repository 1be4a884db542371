/*
 * Supplies a BehaviorRelay of AuthenticationInfo that ApplicationModule builds from an
 * AuthApiManager fetched from its provider. A BehaviorRelay replays its latest value to each new
 * subscriber. This factory keeps no result, so if several consumers must see one relay, the
 * sharing has to come from outside this class. A null result from the module is turned into a
 * NullPointerException by checkNotNull.
 */
package com.taltator.guides.di.modules;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.taltator.authmanager.AuthApiManager;
import com.taltator.authmanager.AuthenticationInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserInfoRelay$app_releaseFactory implements Factory<BehaviorRelay<AuthenticationInfo>> {
  public final ApplicationModule module;

  /**
   * Source of the AuthApiManager handed to the module; it is resolved on each get(), not when the
   * factory is created.
   */
  public final Provider<AuthApiManager> authApiManagerProvider;

  public ApplicationModule_ProvideUserInfoRelay$app_releaseFactory(ApplicationModule module,
      Provider<AuthApiManager> authApiManagerProvider) {
    this.module = module;
    this.authApiManagerProvider = authApiManagerProvider;
  }

  @Override
  public BehaviorRelay<AuthenticationInfo> get() {
    // Each call asks the provider again and invokes the module again.
    return provideUserInfoRelay(module, authApiManagerProvider.get());
  }

  public static ApplicationModule_ProvideUserInfoRelay$app_releaseFactory create(
      ApplicationModule module, Provider<AuthApiManager> authApiManagerProvider) {
    return new ApplicationModule_ProvideUserInfoRelay$app_releaseFactory(module, authApiManagerProvider);
  }

  /**
   * Callable with an AuthApiManager already in hand, keeping the same non-null rule.
   */
  public static BehaviorRelay<AuthenticationInfo> provideUserInfoRelay(ApplicationModule instance,
      AuthApiManager authApiManager) {
    return Preconditions.checkNotNull(instance.provideUserInfoRelay(authApiManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
