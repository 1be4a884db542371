/*
 * Dagger members injector that holds one Provider for each of FavoriteHelper's seven injected
 * fields. It copies each provider's value into the matching field when injectMembers runs. The
 * fields are package-visible, which lets this class in the same package assign them directly.
 */
package com.taltator.guides.common.util;

import android.content.Context;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.FavoritesCache;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.luna.LunaAPIManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteHelper_MembersInjector implements MembersInjector<FavoriteHelper> {
  private final Provider<Context> contextProvider;
  private final Provider<Bus> busProvider;
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<FavoritesCache> favoritesCacheProvider;
  private final Provider<ParseHelper> parseHelperProvider;
  private final Provider<LunaAPIManager> lunaApiManagerProvider;
  private final Provider<Navigator> navigatorProvider;

  public FavoriteHelper_MembersInjector(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<JobManager> jobManagerProvider, Provider<FavoritesCache> favoritesCacheProvider, Provider<ParseHelper> parseHelperProvider, Provider<LunaAPIManager> lunaApiManagerProvider, Provider<Navigator> navigatorProvider) {  
    // These null checks on the providers run only when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert favoritesCacheProvider != null;
    this.favoritesCacheProvider = favoritesCacheProvider;
    assert parseHelperProvider != null;
    this.parseHelperProvider = parseHelperProvider;
    assert lunaApiManagerProvider != null;
    this.lunaApiManagerProvider = lunaApiManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(FavoriteHelper instance) {  
    // A null target fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is queried on every injection, so whether two helpers share a dependency
    // depends on that provider's scope.
    instance.context = contextProvider.get();
    instance.bus = busProvider.get();
    instance.jobManager = jobManagerProvider.get();
    instance.favoritesCache = favoritesCacheProvider.get();
    instance.parseHelper = parseHelperProvider.get();
    instance.lunaApiManager = lunaApiManagerProvider.get();
    instance.navigator = navigatorProvider.get();
  }

  /**
   * Static entry point that wraps the seven providers in a new injector, which can then be handed
   * to FavoriteHelper_Factory.create.
   */
  public static MembersInjector<FavoriteHelper> create(Provider<Context> contextProvider, Provider<Bus> busProvider, Provider<JobManager> jobManagerProvider, Provider<FavoritesCache> favoritesCacheProvider, Provider<ParseHelper> parseHelperProvider, Provider<LunaAPIManager> lunaApiManagerProvider, Provider<Navigator> navigatorProvider) {    
    return new FavoriteHelper_MembersInjector(contextProvider, busProvider, jobManagerProvider, favoritesCacheProvider, parseHelperProvider, lunaApiManagerProvider, navigatorProvider);
  }
}
