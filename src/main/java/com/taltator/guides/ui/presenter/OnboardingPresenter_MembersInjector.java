/*
 * Fills an onboarding presenter's six injected fields from providers given at construction, in two
 * stages with injectBaseDependencies between them. The first three fields are set, then that call
 * runs, then the bus, preferences cache and activity follow. The order matters: anything reached
 * from injectBaseDependencies still finds bus, sharedPrefsCache and activity null on this
 * presenter. A new field must therefore go on the right side of that call, depending on whether
 * the base step needs it.
 */
package com.taltator.guides.ui.presenter;

import android.app.Activity;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the BasePresenter fields, lets the presenter set itself up on them (injectBaseDependencies), then sets its own fields.
 */
public final class OnboardingPresenter_MembersInjector implements MembersInjector<OnboardingPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<Activity> activityProvider;

  public OnboardingPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Activity> activityProvider) {
    // Only checked when assertions are enabled; a null provider otherwise fails later, at get()
    // inside injectMembers.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert sharedPrefsCacheProvider != null;
    this.sharedPrefsCacheProvider = sharedPrefsCacheProvider;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  /**
   * Does the same as the constructor; arguments are passed by position, so their order has to
   * match the parameters the constructor assigns.
   */
  public static MembersInjector<OnboardingPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<Activity> activityProvider) {
    return new OnboardingPresenter_MembersInjector(jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider, sharedPrefsCacheProvider, activityProvider);
  }

  @Override
  public void injectMembers(OnboardingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.injectBaseDependencies();
    instance.bus = busProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    // The activity is read by getPageCount and onPageSelected, which the presenter calls from
    // start(), so start() must come after injection.
    instance.activity = activityProvider.get();
  }
}
