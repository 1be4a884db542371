/*
 * Builds CollectionDetailViewModel instances for Dagger through the no-argument constructor, then
 * sets three dependencies by member injection. The providers are held from construction and each
 * is asked for a value on every get call. The analytics helper goes in first through the base view
 * model injector, then city use cases, then Firebase use cases.
 */
package com.taltator.guides.ui.viewmodel;

import com.taltator.guides.utilities.AnalyticsHelper;
import com.taltator.guidesdatasource.cities.CityUseCases;
import com.taltator.guidesdatasource.firebase.FirebaseUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionDetailViewModel_Factory implements Factory<CollectionDetailViewModel> {
  public final Provider<AnalyticsHelper> analyticsHelperProvider;

  public final Provider<CityUseCases> cityUseCasesProvider;

  public final Provider<FirebaseUseCases> firebaseUseCasesProvider;

  public CollectionDetailViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CityUseCases> cityUseCasesProvider,
      Provider<FirebaseUseCases> firebaseUseCasesProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.cityUseCasesProvider = cityUseCasesProvider;
    this.firebaseUseCasesProvider = firebaseUseCasesProvider;
  }

  @Override
  public CollectionDetailViewModel get() {
    // The constructor takes no arguments, so none of the dependencies exist while it runs; they
    // are only set in the steps that follow.
    CollectionDetailViewModel instance = new CollectionDetailViewModel();
    // The analytics helper uses BaseViewModel_MembersInjector rather than the class's own
    // injector, so this step is the same for every view model built this way.
    BaseViewModel_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    CollectionDetailViewModel_MembersInjector.injectCityUseCases(instance, cityUseCasesProvider.get());
    CollectionDetailViewModel_MembersInjector.injectFirebaseUseCases(instance, firebaseUseCasesProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the three providers; no provider is asked for a value until
   * get runs.
   */
  public static CollectionDetailViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CityUseCases> cityUseCasesProvider,
      Provider<FirebaseUseCases> firebaseUseCasesProvider) {
    return new CollectionDetailViewModel_Factory(analyticsHelperProvider, cityUseCasesProvider, firebaseUseCasesProvider);
  }

  /**
   * Returns an instance with no dependencies set, so a caller using it must do all three
   * injections itself.
   */
  public static CollectionDetailViewModel newInstance() {
    return new CollectionDetailViewModel();
  }
}
