/*
 * Copies a Bus and a WatchPresenter from their providers into the service's injected fields.
 * injectMembers rejects a null target with a NullPointerException, then sets both fields, calling
 * each provider's get() once per call. injectBus sets only the bus field. The constructor's
 * asserts check for null providers only when assertions are enabled.
 */
package com.taltator.guides.service;

import com.taltator.guides.common.Bus;
import com.taltator.guides.ui.presenter.WatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WatchProviderService_MembersInjector implements MembersInjector<WatchProviderService> {
  private final Provider<Bus> busProvider;
  private final Provider<WatchPresenter> watchPresenterProvider;

  public WatchProviderService_MembersInjector(Provider<Bus> busProvider, Provider<WatchPresenter> watchPresenterProvider) {  
    assert busProvider != null;
    this.busProvider = busProvider;
    assert watchPresenterProvider != null;
    this.watchPresenterProvider = watchPresenterProvider;
  }

  public static MembersInjector<WatchProviderService> create(Provider<Bus> busProvider, Provider<WatchPresenter> watchPresenterProvider) {  
      return new WatchProviderService_MembersInjector(busProvider, watchPresenterProvider);
  }

  @Override
  public void injectMembers(WatchProviderService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = busProvider.get();
    instance.watchPresenter = watchPresenterProvider.get();
  }

  public static void injectBus(WatchProviderService instance, Provider<Bus> busProvider) {
    instance.bus = busProvider.get();
  }
}
