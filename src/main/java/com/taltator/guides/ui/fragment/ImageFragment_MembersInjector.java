/*
 * Fills ImageFragment's context, analyticsHelper and presenter from three providers, each through
 * its own get() call at every injectMembers. create only calls the constructor with the same
 * arguments.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.presenter.ImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageFragment_MembersInjector implements MembersInjector<ImageFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<ImagePresenter> presenterProvider;

  public ImageFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ImagePresenter> presenterProvider) {
    // A null provider is caught here only with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImageFragment instance) {
    // Throws before touching any provider when there is no fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order context, analyticsHelper, presenter matches the constructor's parameters; each
    // get() may hand back a shared or a new object, as the binding decides.
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ImageFragment> create(Provider<Context> contextProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ImagePresenter> presenterProvider) {
    return new ImageFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider);
  }
}
