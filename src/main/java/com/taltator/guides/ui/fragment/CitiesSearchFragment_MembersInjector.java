/*
 * Dagger member injection for CitiesSearchFragment. Six providers are stored at construction, and
 * create is a static factory that does the same. injectMembers pulls one value from each provider
 * and writes it into the matching field: the two BaseFragment fields, then resources,
 * layoutInflater, presenter and dbDownloader. The fragment triggers this through its component in
 * onViewCreated, before showCities reads resources or the adapter reads dbDownloader.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.ui.presenter.CitiesSearchPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the BaseFragment fields (context, analyticsHelper), then the fragment's own.
 */
public final class CitiesSearchFragment_MembersInjector implements MembersInjector<CitiesSearchFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<LayoutInflater> layoutInflaterProvider;
  private final Provider<CitiesSearchPresenter> presenterProvider;
  private final Provider<DbDownloader> dbDownloaderProvider;

  public CitiesSearchFragment_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Resources> resourcesProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<CitiesSearchPresenter> presenterProvider,
      Provider<DbDownloader> dbDownloaderProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null provider is stored and
    // fails at injection time.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert layoutInflaterProvider != null;
    this.layoutInflaterProvider = layoutInflaterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dbDownloaderProvider != null;
    this.dbDownloaderProvider = dbDownloaderProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CitiesSearchFragment> create(
      Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Resources> resourcesProvider,
      Provider<LayoutInflater> layoutInflaterProvider,
      Provider<CitiesSearchPresenter> presenterProvider,
      Provider<DbDownloader> dbDownloaderProvider) {
    return new CitiesSearchFragment_MembersInjector(contextProvider, analyticsHelperProvider, resourcesProvider, layoutInflaterProvider, presenterProvider, dbDownloaderProvider);
  }

  @Override
  public void injectMembers(CitiesSearchFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call takes a fresh get() from each provider in this order, so injecting twice
    // overwrites all six fields.
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // Used by showCities to format the "no results" message.
    instance.resources = resourcesProvider.get();
    instance.layoutInflater = layoutInflaterProvider.get();
    instance.presenter = presenterProvider.get();
    instance.dbDownloader = dbDownloaderProvider.get();
  }
}
