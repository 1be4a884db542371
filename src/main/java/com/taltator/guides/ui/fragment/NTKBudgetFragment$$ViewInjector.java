/*
 * Binds the budget fragment's views. inject looks up each required view in the source by its
 * resource id, casts it to the type of the matching field on the target, and stores it there.
 * reset sets the same nine fields back to null. The quoted text passed with each lookup only
 * labels the field in the error raised when the view is missing or has the wrong type.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NTKBudgetFragment$$ViewInjector<T extends com.taltator.guides.ui.fragment.NTKBudgetFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a layout without any one of these ids fails here rather than
   * leaving a null field for later code to hit.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131820850, "field 'budgetCotainer'");
    target.budgetContainer = finder.castView(view, 2131820850, "field 'budgetCotainer'");
    view = finder.findRequiredView(source, 2131820851, "field 'spBaseCurrency'");
    target.baseCurrencySpinner = finder.castView(view, 2131820851, "field 'spBaseCurrency'");
    view = finder.findRequiredView(source, 2131820853, "field 'spTargetCurrency'");
    target.targetCurrencySpinner = finder.castView(view, 2131820853, "field 'spTargetCurrency'");
    view = finder.findRequiredView(source, 2131820852, "field 'etBaseCurrency'");
    target.baseAmountEdit = finder.castView(view, 2131820852, "field 'etBaseCurrency'");
    view = finder.findRequiredView(source, 2131820854, "field 'etTargetCurrency'");
    target.targetAmountEdit = finder.castView(view, 2131820854, "field 'etTargetCurrency'");
    view = finder.findRequiredView(source, 2131820855, "field 'vgUpdatedTime'");
    target.updatedTimeContainer = finder.castView(view, 2131820855, "field 'vgUpdatedTime'");
    view = finder.findRequiredView(source, 2131820856, "field 'tvUpdatedTime'");
    target.updatedTimeView = finder.castView(view, 2131820856, "field 'tvUpdatedTime'");
    view = finder.findRequiredView(source, 2131820857, "field 'vgBudget'");
    target.budgetLayout = finder.castView(view, 2131820857, "field 'vgBudget'");
    view = finder.findRequiredView(source, 2131820858, "field 'vgMoney'");
    target.moneyLayout = finder.castView(view, 2131820858, "field 'vgMoney'");
  }

  /**
   * Clears every reference that inject set, so the fragment holds no views after they are
   * released; the fields stay null until inject runs again.
   */
  @Override public void reset(T target) {
    target.budgetContainer = null;
    target.baseCurrencySpinner = null;
    target.targetCurrencySpinner = null;
    target.baseAmountEdit = null;
    target.targetAmountEdit = null;
    target.updatedTimeContainer = null;
    target.updatedTimeView = null;
    target.budgetLayout = null;
    target.moneyLayout = null;
  }
}
