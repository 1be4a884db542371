/*
 * Dagger members injector for LunaAPIManager. It holds one Provider for each injected field and,
 * when injectMembers runs, takes a value from each Provider and writes it directly into the
 * manager's package-visible fields. The component obtains it through the static create factory.
 * Null providers are caught only when assertions are enabled; a null target throws
 * NullPointerException.
 */
package com.taltator.luna;

import com.google.gson.Gson;
import com.taltator.luna.data.api.LunaAPI;
import com.taltator.luna.data.api.LunaCookieManager;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LunaAPIManager_MembersInjector implements MembersInjector<LunaAPIManager> {
  private final Provider<LunaAPI> apiProvider;
  private final Provider<LunaCookieManager> cookieManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ExecutorService> executorProvider;

  public LunaAPIManager_MembersInjector(
      Provider<LunaAPI> apiProvider,
      Provider<LunaCookieManager> cookieManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ExecutorService> executorProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert cookieManagerProvider != null;
    this.cookieManagerProvider = cookieManagerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(LunaAPIManager instance) {
    injectFields(instance);
  }

  public static MembersInjector<LunaAPIManager> create(
      Provider<LunaAPI> apiProvider,
      Provider<LunaCookieManager> cookieManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ExecutorService> executorProvider) {

    return new LunaAPIManager_MembersInjector(
        apiProvider, cookieManagerProvider, gsonProvider, executorProvider);
  }

  /**
   * Every call asks the providers again, so whether two managers share a Gson or an executor
   * depends on how those providers are scoped.
   */
  public void injectFields(LunaAPIManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.cookieManager = cookieManagerProvider.get();
    instance.gson = gsonProvider.get();
    instance.executor = executorProvider.get();
  }
}
