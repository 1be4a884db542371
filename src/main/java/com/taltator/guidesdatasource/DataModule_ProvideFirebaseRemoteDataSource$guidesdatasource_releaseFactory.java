/*
 * Produces a FirebaseRemoteDataSource for Dagger by handing six dependencies to DataModule's
 * provideFirebaseRemoteDataSource method. The factory keeps the module instance and one provider
 * per dependency; get pulls a value from each provider and passes them all through the static
 * proxy method. The proxy is where the non-null rule is enforced, so both paths, get and a direct
 * proxy call, reject a null result from the module the same way.
 */
package com.taltator.guidesdatasource;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.taltator.guides.utilities.AnalyticsHelper;
import com.taltator.guidesdatasource.firebase.FirebaseRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFirebaseRemoteDataSource$guidesdatasource_releaseFactory implements Factory<FirebaseRemoteDataSource> {
  /**
   * The module instance whose provider method is called; it is fixed at construction and shared by
   * every get call.
   */
  public final DataModule module;

  public final Provider<FirebaseFirestore> firestoreProvider;

  public final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public final Provider<FirebaseAuth> firebaseAuthProvider;

  public final Provider<FirebaseFunctions> functionsProvider;

  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * Stores the module and providers only; no Firebase object is requested here.
   */
  public DataModule_ProvideFirebaseRemoteDataSource$guidesdatasource_releaseFactory(
      DataModule module, Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<FirebaseFunctions> functionsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.firestoreProvider = firestoreProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.functionsProvider = functionsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FirebaseRemoteDataSource get() {
    // Each provider is asked once per call, in the order firestore, remote config, auth,
    // functions, analytics helper, Gson, and the values go to the proxy in that same order.
    return proxyProvideFirebaseRemoteDataSource(module, firestoreProvider.get(), remoteConfigProvider.get(), firebaseAuthProvider.get(), functionsProvider.get(), analyticsHelperProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, letting a component wire this factory
   * without calling new itself.
   */
  public static DataModule_ProvideFirebaseRemoteDataSource$guidesdatasource_releaseFactory create(
      DataModule module, Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<FirebaseFunctions> functionsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Gson> gsonProvider) {
    return new DataModule_ProvideFirebaseRemoteDataSource$guidesdatasource_releaseFactory(module, firestoreProvider, remoteConfigProvider, firebaseAuthProvider, functionsProvider, analyticsHelperProvider, gsonProvider);
  }

  /**
   * Static path that calls the module directly with already resolved values, so a caller holding
   * the six objects can skip the providers.
   */
  public static FirebaseRemoteDataSource proxyProvideFirebaseRemoteDataSource(DataModule instance,
      FirebaseFirestore firestore, FirebaseRemoteConfig remoteConfig, FirebaseAuth firebaseAuth,
      FirebaseFunctions firebaseFunctions, AnalyticsHelper analyticsHelper, Gson gson) {
    // A null from the module method is turned into a NullPointerException with this message
    // instead of being handed to dependents.
    return Preconditions.checkNotNull(instance.provideFirebaseRemoteDataSource(firestore, remoteConfig, firebaseAuth, firebaseFunctions, analyticsHelper, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
