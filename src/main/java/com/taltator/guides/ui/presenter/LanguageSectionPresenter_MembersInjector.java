/*
 * Sets the injected fields of a LanguageSectionPresenter from four providers: the three base ones,
 * then injectBaseDependencies, then the language downloader. start() calls
 * languageDownloader.loadSchema when no language was set, so injection has to be done before start
 * runs.
 */
package com.taltator.guides.ui.presenter;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.ui.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSectionPresenter_MembersInjector implements MembersInjector<LanguageSectionPresenter> {
  private final Provider<JobManager> jobManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<LanguageDownloader> languageDownloaderProvider;

  public LanguageSectionPresenter_MembersInjector(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LanguageDownloader> languageDownloaderProvider) {
    // These asserts only run when Java assertions are enabled; otherwise null providers pass
    // through here.
    assert jobManagerProvider != null;
    this.jobManagerProvider = jobManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert languageDownloaderProvider != null;
    this.languageDownloaderProvider = languageDownloaderProvider;
  }

  /**
   * A static factory equal to calling the constructor, returning the MembersInjector interface
   * type.
   */
  public static MembersInjector<LanguageSectionPresenter> create(
      Provider<JobManager> jobManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<LanguageDownloader> languageDownloaderProvider) {
    return new LanguageSectionPresenter_MembersInjector(
        jobManagerProvider, navigatorProvider, analyticsHelperProvider, languageDownloaderProvider);
  }

  @Override
  public void injectMembers(LanguageSectionPresenter instance) {
    // A null instance is refused with a NullPointerException before any field changes.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once, so its own scope decides whether presenters share these
    // objects.
    instance.jobManager = jobManagerProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.injectBaseDependencies();
    // Set after injectBaseDependencies, which therefore runs before this call has assigned
    // languageDownloader.
    instance.languageDownloader = languageDownloaderProvider.get();
  }
}
