/*
 * Fills in the injected fields of a PoiActivity from eleven providers. The constructor, or the
 * static create factory that only forwards to it, keeps one provider per field. injectMembers then
 * asks each provider once, in a fixed order, and stores the value in the activity's field of the
 * same name. The first three are the fields every activity injector here sets (context, app
 * container, analytics helper); the screen's own dependencies follow, such as the presenter, map
 * view and caches. The providers are final, so one injector can serve many activities.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.renvinor.packagemanager.PackageManager;
import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.FavoriteHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.PoiPresenter;
import com.taltator.guides.ui.view.RenvinorMapView;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every field's provider must be supplied, since injectMembers calls get() on each with no null
 * check.
 */
public final class PoiActivity_MembersInjector implements MembersInjector<PoiActivity> {
  private final Provider<Context> contextProvider;
  private final Provider<AppContainer> appContainerProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<PoiPresenter> presenterProvider;
  private final Provider<RenvinorMapView> mapViewProvider;
  private final Provider<PackageManager> packageManagerProvider;
  private final Provider<FavoriteHelper> favoriteHelperProvider;
  private final Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;

  public PoiActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Gson> gsonProvider,
      Provider<PoiPresenter> presenterProvider,
      Provider<RenvinorMapView> mapViewProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    // Asserts only run with assertions enabled; without them a null provider is kept, and the
    // failure surfaces later as a NullPointerException in injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert appContainerProvider != null;
    this.appContainerProvider = appContainerProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mapViewProvider != null;
    this.mapViewProvider = mapViewProvider;
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
    assert favoriteHelperProvider != null;
    this.favoriteHelperProvider = favoriteHelperProvider;
    assert cityDatabaseAdapterProvider != null;
    this.cityDatabaseAdapterProvider = cityDatabaseAdapterProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
  }

  public static MembersInjector<PoiActivity> create(Provider<Context> contextProvider,
      Provider<AppContainer> appContainerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Gson> gsonProvider,
      Provider<PoiPresenter> presenterProvider,
      Provider<RenvinorMapView> mapViewProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<CityDatabaseAdapter> cityDatabaseAdapterProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider) {
    // The argument order must match the constructor's; each provider has a distinct type, so a
    // mix-up fails to compile.
    return new PoiActivity_MembersInjector(contextProvider, appContainerProvider, analyticsHelperProvider,
        navigatorProvider, gsonProvider, presenterProvider, mapViewProvider, packageManagerProvider,
        favoriteHelperProvider, cityDatabaseAdapterProvider, sharedPrefsCacheProvider);
  }

  @Override
  public void injectMembers(PoiActivity instance) {
    // Rejecting a null activity first means no provider is asked and no dependency, such as the
    // map view, is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A failure in any get() stops injection there, leaving the fields before it set and those
    // after it untouched.
    instance.context = contextProvider.get();
    instance.appContainer = appContainerProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.gson = gsonProvider.get();
    instance.presenter = presenterProvider.get();
    instance.mapView = mapViewProvider.get();
    instance.packageManager = packageManagerProvider.get();
    instance.favoriteHelper = favoriteHelperProvider.get();
    instance.cityDatabaseAdapter = cityDatabaseAdapterProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
  }
}
