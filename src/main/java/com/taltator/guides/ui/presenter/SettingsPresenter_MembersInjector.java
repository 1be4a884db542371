/*
 * Fills the injected fields of a SettingsPresenter from seven providers, one per field, all handed
 * in at construction. injectMembers first sets the three inherited fields (job manager, navigator,
 * analytics helper) and calls injectBaseDependencies, then sets the four fields the settings
 * presenter declares itself. SettingsPresenter_Factory runs it on every presenter it makes, so a
 * presenter from the factory has all fields set before start() uses them.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.ParseHelper;
import com.taltator.guides.common.util.UrbanAirshipHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<Bus> busProvider;
  private final Provider<SharedPrefsCache> sharedPrefsCacheProvider;
  private final Provider<ParseHelper> parseHelperProvider;
  private final Provider<UrbanAirshipHelper> urbanAirshipHelperProvider;

  public SettingsPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<ParseHelper> parseHelperProvider,
      Provider<UrbanAirshipHelper> urbanAirshipHelperProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider first fails
    // in injectMembers, when get() is called on it.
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
    assert parseHelperProvider != null;
    this.parseHelperProvider = parseHelperProvider;
    assert urbanAirshipHelperProvider != null;
    this.urbanAirshipHelperProvider = urbanAirshipHelperProvider;
  }

  /**
   * Takes the providers in the same order as the constructor, which must stay in step with it.
   */
  public static MembersInjector<SettingsPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busProvider,
      Provider<SharedPrefsCache> sharedPrefsCacheProvider,
      Provider<ParseHelper> parseHelperProvider,
      Provider<UrbanAirshipHelper> urbanAirshipHelperProvider) {
    return new SettingsPresenter_MembersInjector(
        jobManagerProvider,
        navigatorProvider,
        analyticsHelperProvider,
        busProvider,
        sharedPrefsCacheProvider,
        parseHelperProvider,
        urbanAirshipHelperProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked at injection time; whether two presenters share a value depends on
    // the provider.
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    // Runs after the inherited fields are set, so it can use them; bus, sharedPrefsCache,
    // parseHelper and urbanAirshipHelper are still unset at this point.
    instance.injectBaseDependencies();
    instance.bus = busProvider.get();
    instance.sharedPrefsCache = sharedPrefsCacheProvider.get();
    instance.parseHelper = parseHelperProvider.get();
    instance.urbanAirshipHelper = urbanAirshipHelperProvider.get();
  }
}
