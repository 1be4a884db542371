/*
 * Dagger member injection for CitiesByContinentFragment. The four providers are stored at
 * construction, and create is a static factory that does the same. Each injectMembers call pulls
 * one value from every provider and assigns it to the matching fragment field. The fragment calls
 * this through its component in onViewCreated, before it reads presenter or dbDownloader.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.ui.presenter.CitiesByContinentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the BaseFragment fields (context, analyticsHelper), then the fragment's own.
 */
public final class CitiesByContinentFragment_MembersInjector implements MembersInjector<CitiesByContinentFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<CitiesByContinentPresenter> presenterProvider;
  private final Provider<DbDownloader> dbDownloaderProvider;

  public CitiesByContinentFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CitiesByContinentPresenter> presenterProvider,
      Provider<DbDownloader> dbDownloaderProvider) {
    // These asserts run only with JVM assertions on; without them a null provider fails later,
    // inside injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dbDownloaderProvider != null;
    this.dbDownloaderProvider = dbDownloaderProvider;
  }

  public static MembersInjector<CitiesByContinentFragment> create(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CitiesByContinentPresenter> presenterProvider,
      Provider<DbDownloader> dbDownloaderProvider) {
    return new CitiesByContinentFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider, dbDownloaderProvider);
  }

  @Override
  public void injectMembers(CitiesByContinentFragment instance) {
    // A null target fails fast with a clear message instead of a bare NullPointerException on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per provider on every call, so injecting twice replaces each field with whatever
    // the provider returns then.
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    instance.dbDownloader = dbDownloaderProvider.get();
  }
}
