/*
 * Dagger members injector that fills the budget fragment's injected fields from one provider per
 * dependency. The providers are fixed at construction, either through the constructor or through
 * the static create factory. Each injectMembers call then calls get on every provider and assigns
 * the result to the matching field.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.common.util.NarrativeHelper;
import com.taltator.guides.ui.presenter.BudgetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NTKBudgetFragment_MembersInjector implements MembersInjector<NTKBudgetFragment> {
  private final Provider<Context> context;

  private final Provider<AnalyticsHelper> analyticsHelper;

  private final Provider<BudgetPresenter> budgetPresenter;

  private final Provider<LayoutInflater> layoutInflater;

  private final Provider<NarrativeHelper> narrativeHelper;

  public NTKBudgetFragment_MembersInjector(Provider<Context> context,
      Provider<AnalyticsHelper> analyticsHelper, Provider<BudgetPresenter> budgetPresenter,
      Provider<LayoutInflater> layoutInflater, Provider<NarrativeHelper> narrativeHelper) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, in injectMembers.
    assert context != null;
    this.context = context;
    assert analyticsHelper != null;
    this.analyticsHelper = analyticsHelper;
    assert budgetPresenter != null;
    this.budgetPresenter = budgetPresenter;
    assert layoutInflater != null;
    this.layoutInflater = layoutInflater;
    assert narrativeHelper != null;
    this.narrativeHelper = narrativeHelper;
  }

  public static MembersInjector<NTKBudgetFragment> create(Provider<Context> context,
      Provider<AnalyticsHelper> analyticsHelper, Provider<BudgetPresenter> budgetPresenter,
      Provider<LayoutInflater> layoutInflater, Provider<NarrativeHelper> narrativeHelper) {
    return new NTKBudgetFragment_MembersInjector(
        context, analyticsHelper, budgetPresenter, layoutInflater, narrativeHelper);
  }

  @Override
  public void injectMembers(NTKBudgetFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // analyticsHelper is reached on the fragment through its superclass, yet it is filled here
    // along with the fragment's own fields.
    instance.analyticsHelper = analyticsHelper.get();
    instance.context = context.get();
    instance.budgetPresenter = budgetPresenter.get();
    instance.layoutInflater = layoutInflater.get();
    instance.narrativeHelper = narrativeHelper.get();
  }
}
