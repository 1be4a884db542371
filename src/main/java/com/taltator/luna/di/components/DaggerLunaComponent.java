/*
 * Dagger-generated root component. It builds cached providers for the cookie manager, Retrofit
 * API, Gson and executor from LunaModule, and injects them into LunaAPIManager. The API provider
 * is given the same cookie manager provider, so the manager and the API share one cookie manager
 * per component.
 */
package com.taltator.luna.di.components;

import com.google.gson.Gson;
import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.LunaAPIManager_MembersInjector;
import com.taltator.luna.data.api.LunaAPI;
import com.taltator.luna.data.api.LunaCookieManager;
import com.taltator.luna.di.modules.LunaModule;
import com.taltator.luna.di.modules.LunaModule_GetExecutorThreadPoolFactory;
import com.taltator.luna.di.modules.LunaModule_ProvidesGsonFactory;
import com.taltator.luna.di.modules.LunaModule_ProvidesLunaAPIFactory;
import com.taltator.luna.di.modules.LunaModule_ProvidesLunaCookieManagerFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class DaggerLunaComponent implements LunaComponent {
  private Provider<LunaCookieManager> cookieManagerProvider;
  
  private Provider<LunaAPI> lunaApiProvider;
  
  private Provider<Gson> gsonProvider;
  
  private Provider<ExecutorService> executorServiceProvider;
  
  private MembersInjector<LunaAPIManager> lunaApiManagerMembersInjector;
  
  private DaggerLunaComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }
  
  private void initialize(final Builder builder) {  
    // DoubleCheck calls the module factory at most once per component, so every consumer sees one
    // LunaCookieManager.
    this.cookieManagerProvider =
        DoubleCheck.provider((Provider<LunaCookieManager>)LunaModule_ProvidesLunaCookieManagerFactory.create(builder.module));
    
    // Must be built after the cookie manager provider, because the API factory takes that provider
    // as input.
    this.lunaApiProvider =
        DoubleCheck.provider((Provider<LunaAPI>)LunaModule_ProvidesLunaAPIFactory.create(builder.module, cookieManagerProvider));
    
    this.gsonProvider =
        DoubleCheck.provider((Provider<Gson>)LunaModule_ProvidesGsonFactory.create(builder.module));
    
    this.executorServiceProvider =
        DoubleCheck.provider((Provider<ExecutorService>)LunaModule_GetExecutorThreadPoolFactory.create(builder.module));
    
    // Built last, because it needs all four providers. Injecting a second LunaAPIManager reuses
    // the same cached instances.
    this.lunaApiManagerMembersInjector =
        LunaAPIManager_MembersInjector.create(lunaApiProvider, cookieManagerProvider, gsonProvider, executorServiceProvider);
  }
  
  @Override
  public void inject(LunaAPIManager apiManager) {  
    lunaApiManagerMembersInjector.injectMembers(apiManager);
  }

  public static final class Builder {
    private LunaModule module;
  
    private Builder() {  
    }
    
    public LunaComponent build() {  
      // Every factory reads builder.module, so a missing module is rejected here instead of
      // failing later inside a provider.
      if (module == null) {
        throw new IllegalStateException(LunaModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLunaComponent(this);
    }
    
    public Builder setModule(LunaModule module) {  
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
