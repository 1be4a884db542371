/*
 * Dagger members injector for GetLanguageJob that holds providers for a StaticFileHelper, the Bus
 * and a Gson instance. It writes one value from each into the job's package-visible fields.
 * injectMembers delegates to injectFields, and the static create is equivalent to calling the
 * constructor.
 */
package com.taltator.guides.interactor;

import com.google.gson.Gson;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.StaticFileHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetLanguageJob_MembersInjector implements MembersInjector<GetLanguageJob> {
  private final Provider<StaticFileHelper> staticFileHelperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Gson> gsonProvider;

  @Override
  public void injectMembers(GetLanguageJob instance) {
    injectFields(instance);
  }

  public GetLanguageJob_MembersInjector(
      Provider<StaticFileHelper> staticFileHelperProvider,
      Provider<Bus> busProvider,
      Provider<Gson> gsonProvider) {
    // Each assert checks one provider only when assertions are enabled; the field is assigned
    // regardless.
    assert staticFileHelperProvider != null;
    this.staticFileHelperProvider = staticFileHelperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<GetLanguageJob> create(
      Provider<StaticFileHelper> staticFileHelperProvider,
      Provider<Bus> busProvider,
      Provider<Gson> gsonProvider) {
    return new GetLanguageJob_MembersInjector(staticFileHelperProvider, busProvider, gsonProvider);
  }

  /**
   * The null check runs first, so no provider is called for a missing target. The three fields are
   * then set in the order they are declared.
   */
  public void injectFields(GetLanguageJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.staticFileHelper = staticFileHelperProvider.get();
    instance.bus = busProvider.get();
    instance.gson = gsonProvider.get();
  }
}
