/*
 * Fills a MapPresenter's injected fields: the job manager, navigator and analytics helper of the
 * base presenter, then the base class hook, then the event bus. Each provider is asked once per
 * injection.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;

  public MapPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider) {  
    // These asserts run only when Java assertions are enabled.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;  
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;  
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<MapPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider) {  
      return new MapPresenter_MembersInjector(
          jobManagerProvider, navigatorProvider, analyticsHelperProvider, busProvider);
  }

  @Override
  public void injectMembers(MapPresenter instance) {
    if (instance == null) {
      // A null instance fails at once with a message rather than on the first field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // Called once the three base fields are set and before bus, so bus is still null during this
    // hook.
    instance.injectBaseDependencies();
    instance.bus = busProvider.get();
  }
}
