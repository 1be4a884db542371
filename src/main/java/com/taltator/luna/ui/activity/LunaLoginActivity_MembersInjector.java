/*
 * Dagger member injector that fills LunaLoginActivity's three @Inject fields from its providers,
 * in the order presenter, API manager, executor.
 */
package com.taltator.luna.ui.activity;

import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.ui.presenter.LunaLoginPresenter;

import dagger.MembersInjector;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class LunaLoginActivity_MembersInjector implements MembersInjector<LunaLoginActivity> {
  private final Provider<LunaLoginPresenter> presenterProvider;
  private final Provider<LunaAPIManager> apiManagerProvider;
  private final Provider<ExecutorService> executorProvider;

  /**
   * The null assertions run only when JVM assertions are enabled. Otherwise a null provider is
   * stored and fails later, inside injectMembers.
   */
  public LunaLoginActivity_MembersInjector(Provider<LunaLoginPresenter> presenterProvider, Provider<LunaAPIManager> apiManagerProvider, Provider<ExecutorService> executorProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiManagerProvider != null;
    this.apiManagerProvider = apiManagerProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  public static MembersInjector<LunaLoginActivity> create(Provider<LunaLoginPresenter> presenterProvider, Provider<LunaAPIManager> apiManagerProvider, Provider<ExecutorService> executorProvider) {  
      return new LunaLoginActivity_MembersInjector(presenterProvider, apiManagerProvider, executorProvider);
  }

  /**
   * Each call asks every provider again. Whether the fields get fresh or shared instances depends
   * on the providers' scopes. A null activity throws with a message instead of failing on the
   * first field write.
   */
  @Override
  public void injectMembers(LunaLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.apiManager = apiManagerProvider.get();
    instance.executor = executorProvider.get();
  }
}
