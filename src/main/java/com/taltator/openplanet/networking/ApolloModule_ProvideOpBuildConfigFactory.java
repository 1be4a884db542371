/*
 * Supplies OpBuildConfig by fetching OpPreferences from its provider on each get() and passing
 * them to the ApolloModule's provideOpBuildConfig, with a null result rejected. OpBuildConfig is
 * the type that each of the four other factories in this package asks for through a provider.
 */
package com.taltator.openplanet.networking;

import com.taltator.openplanet.common.OpBuildConfig;
import com.taltator.openplanet.common.OpPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApolloModule_ProvideOpBuildConfigFactory implements Factory<OpBuildConfig> {
  public final ApolloModule module;
  
  public final Provider<OpPreferences> preferencesProvider;
  
  public ApolloModule_ProvideOpBuildConfigFactory(ApolloModule module, 
      Provider<OpPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }
  
  @Override
  public OpBuildConfig get() {
    // The preferences are fetched only when get() runs, not when the factory is created.
    return provideOpBuildConfig(module, preferencesProvider.get());
  }
  
  public static ApolloModule_ProvideOpBuildConfigFactory create(ApolloModule module, 
      Provider<OpPreferences> preferencesProvider) {
    return new ApolloModule_ProvideOpBuildConfigFactory(module, preferencesProvider);
  }

  /** Proxies {@link ApolloModule#provideOpBuildConfig(OpPreferences)}. */
  public static OpBuildConfig provideOpBuildConfig(ApolloModule instance, OpPreferences preferences) {
    // A null OpBuildConfig from the module is turned into an exception with the message below, not
    // passed on.
    return Preconditions.checkNotNull(
        instance.provideOpBuildConfig(preferences), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
