/*
 * Builds OnboardingViewModel instances for Dagger, mixing constructor injection with one member
 * injection. Seven providers are held from construction; on each get call six of them supply the
 * constructor arguments, and the analytics helper is set afterwards through the base view model
 * injector. Because of that order, the analytics helper is not yet set while the
 * OnboardingViewModel constructor runs. Unlike the other view model factories here, no newInstance
 * method is offered, since the constructor needs arguments.
 */
package com.taltator.guides.ui.viewmodel;

import android.content.Context;

import com.taltator.authmanager.AuthApiManager;
import com.taltator.guides.common.util.AuthenticationActionHelper;
import com.taltator.guides.utilities.AnalyticsHelper;
import com.taltator.guidesdatasource.cities.CityUseCases;
import com.taltator.guidesdatasource.user.UserUseCase;
import com.taltator.remotenotifications.common.NotificationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  public final Provider<CityUseCases> cityUseCasesProvider;

  public final Provider<AuthApiManager> authApiManagerProvider;

  public final Provider<UserUseCase> userUseCaseProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AuthenticationActionHelper> authenticationActionHelperProvider;

  public final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Listed last because it is the only provider not passed to the constructor; get uses it after
   * construction.
   */
  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public OnboardingViewModel_Factory(Provider<CityUseCases> cityUseCasesProvider,
      Provider<AuthApiManager> authApiManagerProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<Context> contextProvider,
      Provider<AuthenticationActionHelper> authenticationActionHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.cityUseCasesProvider = cityUseCasesProvider;
    this.authApiManagerProvider = authApiManagerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.contextProvider = contextProvider;
    this.authenticationActionHelperProvider = authenticationActionHelperProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The six provider values are passed in the order the constructor declares them: city use
    // cases, auth API manager, user use case, context, authentication action helper, notification
    // helper.
    OnboardingViewModel instance = new OnboardingViewModel(cityUseCasesProvider.get(), authApiManagerProvider.get(), userUseCaseProvider.get(), contextProvider.get(), authenticationActionHelperProvider.get(), notificationHelperProvider.get());
    // This runs after the constructor returns, so code in the constructor that reaches for the
    // analytics helper would find it not yet set.
    BaseViewModel_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the seven providers; nothing is requested from them until
   * get runs.
   */
  public static OnboardingViewModel_Factory create(Provider<CityUseCases> cityUseCasesProvider,
      Provider<AuthApiManager> authApiManagerProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<Context> contextProvider,
      Provider<AuthenticationActionHelper> authenticationActionHelperProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new OnboardingViewModel_Factory(cityUseCasesProvider, authApiManagerProvider, userUseCaseProvider, contextProvider, authenticationActionHelperProvider, notificationHelperProvider, analyticsHelperProvider);
  }
}
