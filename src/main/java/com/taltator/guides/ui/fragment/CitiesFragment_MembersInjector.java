/*
 * Dagger member injection for CitiesFragment. Five providers are stored at construction, and
 * create is a static factory that does the same. injectMembers pulls one value from each provider
 * and writes it into the matching field: first the two BaseFragment fields, then presenter, bus
 * and dbDownloader. The fragment triggers this through its component in onViewCreated, before it
 * uses any of those fields.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.ui.presenter.CitiesPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the BaseFragment fields (context, analyticsHelper), then the fragment's own.
 */
public final class CitiesFragment_MembersInjector implements MembersInjector<CitiesFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<CitiesPresenter> presenterProvider;
  private final Provider<Bus> busProvider;
  private final Provider<DbDownloader> dbDownloaderProvider;

  public CitiesFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CitiesPresenter> presenterProvider,
      Provider<Bus> busProvider,
      Provider<DbDownloader> dbDownloaderProvider) {
    // Active only with JVM assertions on; otherwise a null provider is kept and breaks later in
    // injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert dbDownloaderProvider != null;
    this.dbDownloaderProvider = dbDownloaderProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CitiesFragment> create(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CitiesPresenter> presenterProvider,
      Provider<Bus> busProvider,
      Provider<DbDownloader> dbDownloaderProvider) {
    return new CitiesFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider, busProvider, dbDownloaderProvider);
  }

  @Override
  public void injectMembers(CitiesFragment instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from every provider, so a second injection overwrites all five
    // fields.
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    instance.bus = busProvider.get();
    instance.dbDownloader = dbDownloaderProvider.get();
  }
}
