/*
 * Sets the injected fields of an ImagePresenter: the job manager, navigator and analytics helper,
 * each from its own provider, then calls injectBaseDependencies once all three are in place.
 * ImagePresenter adds no injected field of its own, so nothing follows that call.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagePresenter_MembersInjector implements MembersInjector<ImagePresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public ImagePresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is kept.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<ImagePresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new ImagePresenter_MembersInjector(jobManagerProvider, navigatorProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(ImagePresenter instance) {
    // Fails fast on a null instance before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // Runs only after the three base fields are assigned.
    instance.injectBaseDependencies();
  }
}
