/*
 * Builds CountryCityRegionViewModel instances for Dagger through the no-argument constructor, then
 * sets four dependencies by member injection. The providers are held from construction and each is
 * asked for a value on every get call. The analytics helper is set first through the base view
 * model injector, followed by city use cases, Firebase use cases and the content state use case.
 */
package com.taltator.guides.ui.viewmodel;

import com.taltator.guides.utilities.AnalyticsHelper;
import com.taltator.guidesdatasource.cities.CityUseCases;
import com.taltator.guidesdatasource.contentstate.ContentStateUseCase;
import com.taltator.guidesdatasource.firebase.FirebaseUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryCityRegionViewModel_Factory implements Factory<CountryCityRegionViewModel> {
  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public final Provider<CityUseCases> cityUseCasesProvider;

  public final Provider<FirebaseUseCases> firebaseUseCasesProvider;

  public final Provider<ContentStateUseCase> contentStateUseCaseProvider;

  public CountryCityRegionViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CityUseCases> cityUseCasesProvider,
      Provider<FirebaseUseCases> firebaseUseCasesProvider,
      Provider<ContentStateUseCase> contentStateUseCaseProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.cityUseCasesProvider = cityUseCasesProvider;
    this.firebaseUseCasesProvider = firebaseUseCasesProvider;
    this.contentStateUseCaseProvider = contentStateUseCaseProvider;
  }

  @Override
  public CountryCityRegionViewModel get() {
    // The constructor takes no arguments, so any logic it runs sees all four dependencies still
    // unset.
    CountryCityRegionViewModel instance = new CountryCityRegionViewModel();
    // The shared base injector handles the analytics helper; the next three steps use this class's
    // own injector.
    BaseViewModel_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    CountryCityRegionViewModel_MembersInjector.injectCityUseCases(instance, cityUseCasesProvider.get());
    CountryCityRegionViewModel_MembersInjector.injectFirebaseUseCases(instance, firebaseUseCasesProvider.get());
    // The content state use case is the one dependency this factory adds beyond the collection
    // detail factory's three, and it is set last.
    CountryCityRegionViewModel_MembersInjector.injectContentStateUseCase(instance, contentStateUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that only stores the four providers; values are pulled later, one set per
   * get call.
   */
  public static CountryCityRegionViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CityUseCases> cityUseCasesProvider,
      Provider<FirebaseUseCases> firebaseUseCasesProvider,
      Provider<ContentStateUseCase> contentStateUseCaseProvider) {
    return new CountryCityRegionViewModel_Factory(analyticsHelperProvider, cityUseCasesProvider, firebaseUseCasesProvider, contentStateUseCaseProvider);
  }

  /**
   * Returns an instance with none of the four dependencies set, so a caller using it must inject
   * each of them itself.
   */
  public static CountryCityRegionViewModel newInstance() {
    return new CountryCityRegionViewModel();
  }
}
