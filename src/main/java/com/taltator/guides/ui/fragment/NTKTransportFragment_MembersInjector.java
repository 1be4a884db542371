/*
 * Dagger members injector for NTKTransportFragment. It stores four providers, and when
 * injectMembers runs it writes one value from each into the matching fragment field.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.NarrativeHelper;
import com.taltator.guides.ui.presenter.TransportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NTKTransportFragment_MembersInjector implements MembersInjector<NTKTransportFragment> {
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsHelper> analyticsHelperProvider;
  private final Provider<TransportPresenter> presenterProvider;
  private final Provider<NarrativeHelper> narrativeHelperProvider;

  /**
   * These asserts check each provider only when Java assertions are enabled. Without them a null
   * provider is accepted here and throws NullPointerException on the first injection.
   */
  public NTKTransportFragment_MembersInjector(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TransportPresenter> presenterProvider, Provider<NarrativeHelper> narrativeHelperProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert analyticsHelperProvider != null;
    this.analyticsHelperProvider = analyticsHelperProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert narrativeHelperProvider != null;
    this.narrativeHelperProvider = narrativeHelperProvider;
  }

  public static MembersInjector<NTKTransportFragment> create(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsHelperProvider, Provider<TransportPresenter> presenterProvider, Provider<NarrativeHelper> narrativeHelperProvider) {  
      return new NTKTransportFragment_MembersInjector(contextProvider, analyticsHelperProvider, presenterProvider, narrativeHelperProvider);
  }

  /**
   * A null target is rejected before any provider is called, so no field is set on failure.
   */
  @Override
  public void injectMembers(NTKTransportFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets a fresh get call per injection. Whether that yields a new object or a shared
    // one depends on how each provider is bound.
    instance.context = contextProvider.get();
    instance.analyticsHelper = analyticsHelperProvider.get();
    instance.presenter = presenterProvider.get();
    instance.narrativeHelper = narrativeHelperProvider.get();
  }
}
