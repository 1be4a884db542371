/*
 * Fills the seven injected fields of a RenvinorMapFragment, each from its own provider. The
 * constructor checks and stores the providers, create wraps it, and injectMembers asks every
 * provider for a new value, in the order the fields are declared. The PackageManager here is the
 * type imported from a non-Android package, not android.content.pm.PackageManager. Application and
 * Resources come from their own providers rather than from the context.
 */
package com.taltator.guides.ui.fragment;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.renvinor.packagemanager.PackageManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenvinorMapFragment_MembersInjector implements MembersInjector<RenvinorMapFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<PackageManager> packageManagerProvider;
  private final Provider<Bus> busProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<SharedPrefsCache> prefsCacheProvider;
  private final Provider<Application> applicationProvider;

  public RenvinorMapFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<Bus> busProvider,
      Provider<Resources> resourcesProvider,
      Provider<SharedPrefsCache> prefsCacheProvider,
      Provider<Application> applicationProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider goes unnoticed until
    // injection.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert packageManagerProvider != null;
    this.packageManagerProvider = packageManagerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert prefsCacheProvider != null;
    this.prefsCacheProvider = prefsCacheProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public void injectMembers(RenvinorMapFragment instance) {
    // A null fragment is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.packageManager = packageManagerProvider.get();
    instance.bus = busProvider.get();
    instance.resources = resourcesProvider.get();
    instance.prefsCache = prefsCacheProvider.get();
    instance.application = applicationProvider.get();
  }

  /**
   * Passes the providers to the constructor in the same order; each has a different type argument,
   * so a swapped argument fails to compile.
   */
  public static MembersInjector<RenvinorMapFragment> create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<PackageManager> packageManagerProvider,
      Provider<Bus> busProvider,
      Provider<Resources> resourcesProvider,
      Provider<SharedPrefsCache> prefsCacheProvider,
      Provider<Application> applicationProvider) {
    return new RenvinorMapFragment_MembersInjector(contextProvider, analyticsHelperProvider, packageManagerProvider,
        busProvider, resourcesProvider, prefsCacheProvider, applicationProvider);
  }
}
