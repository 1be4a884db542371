/*
 * Shows a city's budget screen: a two-way currency converter, plus budget and money sections. A
 * presenter does the data work and this fragment acts as its view. onViewCreated injects
 * dependencies, rebuilds presenter state from the arguments and any saved bundle, then attaches
 * and starts the presenter, which calls back into the show and set methods. User input flows the
 * other way: listeners installed by setListeners pass currency codes and trimmed amount text to
 * the presenter. Lifecycle callbacks are forwarded to the presenter, and onSaveInstanceState
 * writes the same keys that restoreState reads.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taltator.android.lpshared.util.ListUtil;
import com.taltator.android.lpshared.util.Util;
import com.taltator.guides.R;
import com.taltator.guides.common.util.NarrativeHelper;
import com.taltator.guides.data.model.Budget;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Narrative;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.adapter.CurrencySpinnerAdapter;
import com.taltator.guides.ui.presenter.BudgetPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class NTKBudgetFragment extends BaseFragment implements BudgetPresenter.PresenterUI {

  @Inject Context context;
  @Inject BudgetPresenter budgetPresenter;
  @Inject LayoutInflater layoutInflater;
  @Inject NarrativeHelper narrativeHelper;

  // Views are bound by NTKBudgetFragment$$ViewInjector
  ViewGroup budgetContainer;
  Spinner baseCurrencySpinner;
  Spinner targetCurrencySpinner;
  EditText baseAmountEdit;
  EditText targetAmountEdit;
  ViewGroup updatedTimeContainer;
  TextView updatedTimeView;
  LinearLayout budgetLayout;
  LinearLayout moneyLayout;

  /**
   * These flags swallow the first item-selected callback of each spinner, so that callback starts
   * no conversion and no analytics event; every later callback is acted on.
   */
  private boolean baseSelectionPending = true;
  private boolean targetSelectionPending = true;
  /**
   * Last trimmed text each amount watcher wrote back to its field; comparing against it is what
   * stops the watcher from calling setText again on its own change.
   */
  private String lastBaseAmount = "";
  private String lastTargetAmount = "";

  @Override protected int getLayoutId() {
    return R.layout.ntk_fragment_budget;
  }

  /**
   * The city always comes from the fragment arguments, so the fragment must be created with an
   * "extra:city" entry. Currencies, budget and money narrative are pushed to the presenter only
   * when a saved bundle exists.
   */
  private void restoreState(Bundle savedInstanceState) {
    City city = getArguments().getParcelable("extra:city");
    budgetPresenter.setCity(city);
    if (savedInstanceState != null) {
      budgetPresenter.setBaseCurrency(savedInstanceState.getString("extra:base_currency"));
      budgetPresenter.setTargetCurrency(savedInstanceState.getString("extra:target_currency"));

      budgetPresenter.setBudget((Budget) savedInstanceState.getParcelable("extra:budget"));
      budgetPresenter.setMoneyNarrative((Narrative) savedInstanceState.getParcelable("extra:money"));
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The currencies are read from the spinners rather than the presenter, so a restore brings
    // back the selections that were on screen.
    outState.putString("extra:base_currency", getBaseCurrency());
    outState.putString("extra:target_currency", getTargetCurrency());
    outState.putParcelable("extra:budget", budgetPresenter.getBudget());
    outState.putParcelable("extra:money", budgetPresenter.getMoneyNarrative());
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((BaseActivity) getActivity()).getComponent().inject(this);
    restoreState(savedInstanceState);
    // The presenter gets its city and restored state before it is attached and started. start
    // receives true only on a fresh creation, not when the fragment is rebuilt from a saved
    // bundle.
    budgetPresenter.attachView(this);
    budgetPresenter.start(savedInstanceState == null);
  }

  @Override public void onResume() {
    budgetPresenter.onResume();
    super.onResume();
  }

  @Override public void onPause() {
    budgetPresenter.onPause();
    super.onPause();
  }

  @Override public void onDestroy() {
    budgetPresenter.onDestroy();
    super.onDestroy();
  }

  @Override public void resetAmountFields() {
    targetAmountEdit.setMovementMethod(new ScrollingMovementMethod());
    baseAmountEdit.setMovementMethod(new ScrollingMovementMethod());
    // Once setListeners has run, clearing focus on the fields fires their focus listeners, which
    // hide the updated-time row.
    targetAmountEdit.clearFocus();
    baseAmountEdit.clearFocus();
  }

  // Shows the decimal part of the amount in a smaller text size
  private Spannable formatAmount(String amount) {
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append(amount);
    final int smallTextSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_normal);
    // Only the first "." counts. For "12.50" the index is 2 and the span covers ".50"; "125" gets
    // no span and keeps the field's own text size.
    int decimalPointIndex = amount.indexOf(".");
    if (decimalPointIndex > -1) {
      ssb.setSpan(new AbsoluteSizeSpan(smallTextSize), decimalPointIndex, amount.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return ssb;
  }

  @Override public void showCurrencies(ArrayMap<String, String> currencies) {
    // One adapter instance backs both spinners, so both list the same currencies in the same order
    // and a position means the same currency in each.
    CurrencySpinnerAdapter currencySpinnerAdapter =
        new CurrencySpinnerAdapter(layoutInflater, currencies);
    baseCurrencySpinner.setAdapter(currencySpinnerAdapter);
    targetCurrencySpinner.setAdapter(currencySpinnerAdapter);
  }

  @Override public void showUpdatedTime(String updatedTime) {
    // The concatenation turns the resource text into a plain String, so any styling in that string
    // resource is dropped.
    updatedTimeView.setText(context.getResources().getText(R.string.updated_time) + updatedTime);
  }

  @Override public void setSelectedCurrencies(int basePosition, int targetPosition) {
    baseCurrencySpinner.setSelection(basePosition);
    targetCurrencySpinner.setSelection(targetPosition);
  }

  @Override public void setBaseAmount(String amount) {
    // Writing the text fires the base field's watcher, which passes the new text to
    // convertFromBase.
    baseAmountEdit.setText(formatAmount(amount));
  }

  @Override public void setTargetAmount(String amount) {
    targetAmountEdit.setText(formatAmount(amount));
  }

  @Override public String getBaseCurrency() {
    // The selected item is cast to String, so the adapter must hold String items; a spinner with
    // nothing selected yields null.
    return (String) baseCurrencySpinner.getSelectedItem();
  }

  @Override public String getTargetCurrency() {
    return (String) targetCurrencySpinner.getSelectedItem();
  }

  @Override public void setListeners() {
    baseCurrencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!baseSelectionPending) {
          // A base currency change converts from the base side, using the current base amount.
          budgetPresenter.convertFromBase(getBaseCurrency(), getTargetCurrency(),
              baseAmountEdit.getText().toString().trim());
          analyticsHelper.trackNtkBudgetCurrencySelected(getBaseCurrency());
        }
        baseSelectionPending = false;
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    targetCurrencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!targetSelectionPending) {
          // A target currency change also passes the base amount, not the target amount, to the
          // presenter.
          budgetPresenter.onTargetCurrencyChanged(getBaseCurrency(), getTargetCurrency(),
              baseAmountEdit.getText().toString().trim());
          analyticsHelper.trackNtkBudgetCurrencySelected(getTargetCurrency());
        }
        targetSelectionPending = false;
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });

    baseAmountEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        String baseText = s.toString().trim();
        // The cursor is captured before setText and restored after it. The trimmed text can be
        // shorter, so pos is limited to the new text length.
        int pos = baseAmountEdit.getSelectionStart();
        // The presenter is called on every pass, including the nested pass that setText below
        // triggers, so an edit that changes the text reaches convertFromBase twice.
        budgetPresenter.convertFromBase(getBaseCurrency(), getTargetCurrency(), baseText);
        // Only update the etBaseCurrency EditText if the text has actually changed
        if (!lastBaseAmount.equals(baseText)) {
          // We have to take a copy of the text here to stop an infinite recursion loop
          lastBaseAmount = baseText;
          // For example, " 7" trims to "7", which differs from lastBaseAmount, so the formatted
          // "7" is written back. The nested watcher call then sees "7" equal to lastBaseAmount and
          // stops.
          baseAmountEdit.setText(formatAmount(baseText));
        }

        // getSelectionStart returns -1 when the field has no cursor; in that case the cursor is
        // left where setText put it.
        if (pos > -1) {
          baseAmountEdit.setSelection(Math.min(pos, baseAmountEdit.length()));
        }
      }
    });

    targetAmountEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // This follows the base watcher's scheme: the cursor is read before any rewrite and
        // clamped afterwards, and lastTargetAmount ends the nested call.
        int pos = targetAmountEdit.getSelectionStart();
        final String targetText = s.toString().trim();
        budgetPresenter.convertFromTarget(getBaseCurrency(), getTargetCurrency(), targetText);
        // Only update the etTargetCurrency EditText if the text has actually changed
        if (!lastTargetAmount.equals(targetText)) {
          //Copy the text before we override it here to prevent an infinite recursion loop
          lastTargetAmount = targetText;
          targetAmountEdit.setText(formatAmount(targetText));
        }

        if (pos > -1) {
          targetAmountEdit.setSelection(Math.min(pos, targetAmountEdit.length()));
        }
      }
    });

    targetAmountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean hasFocus) {
        // The updated-time row is visible only while an amount field has focus.
        if (hasFocus) {
          updatedTimeContainer.setVisibility(View.VISIBLE);
        } else {
          if (updatedTimeContainer != null) {
            updatedTimeContainer.setVisibility(View.GONE);
          }
        }
      }
    });

    baseAmountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
          updatedTimeContainer.setVisibility(View.VISIBLE);
        } else {
          if (updatedTimeContainer != null) {
            updatedTimeContainer.setVisibility(View.GONE);
          }
        }
      }
    });

    budgetContainer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
          // Whenever the container itself takes focus, the soft keyboard is hidden.
          Util.hideKeyboard(view.getContext(), view);
        }
      }
    });
  }

  @Override public void showBudget(Budget budget) {
    // Views are only appended and never cleared, so calling this twice shows every header and item
    // twice.
    for (int i = 0; i < budget.getSectionHeaders().size(); i++) {
      String headerText = budget.getSectionHeaders().get(i);
      // Header text is split on ":". "Costs:Per day" gives the title "Costs" and the subtitle "Per
      // day"; a header with no colon hides the subtitle, and any parts after the second are
      // ignored.
      String[] headerSection = headerText.split(":");
      // Inflating against the parent with attachToRoot false gives the row the parent's layout
      // params; the addView call below attaches it.
      View headerLayout = layoutInflater.inflate(R.layout.ntk_item_budget_header,
          budgetLayout, false);
      ImageView iconView = ButterKnife.findById(headerLayout, R.id.iv_icon);
      // The icon is chosen by the header's index, so header order must match the presenter's icon
      // order.
      iconView.setImageResource(budgetPresenter.getSectionIcon(i));
      TextView titleTextView = ButterKnife.findById(headerLayout, R.id.tv_title);
      titleTextView.setText(narrativeHelper.formatHtml(Html.fromHtml(headerSection[0])));
      if (headerSection.length > 1) {
        TextView subtitleTextView = ButterKnife.findById(headerLayout, R.id.tv_subtitle);
        subtitleTextView.setText(narrativeHelper.formatHtml(Html.fromHtml(headerSection[1])));
      } else {
        ButterKnife.findById(headerLayout, R.id.tv_subtitle).setVisibility(View.GONE);
      }
      budgetLayout.addView(headerLayout);

      // Showing budgets within each budget section
      if (!ListUtil.isEmpty(budget.getSections()) && budget.getSections().size() > i) {
        final ArrayList<String> lastModerateBudgets = budget.getSections().get(i);
        for (String budgetItem : lastModerateBudgets) {
          // This local shadows the budgetLayout field, which is why the container is reached
          // through this.budgetLayout.
          View budgetLayout = layoutInflater.inflate(R.layout.ntk_item_budget_item,
              this.budgetLayout, false);
          final TextView textView = ButterKnife.findById(budgetLayout, R.id.tv_budget_item);
          textView.setText(narrativeHelper.formatHtml(Html.fromHtml(budgetItem)));
          this.budgetLayout.addView(budgetLayout);
        }
      }
    }

    budgetLayout.setVisibility(View.VISIBLE);
  }

  @Override public void showMoney(Narrative narrative) {
    // The helper renders the money narrative into moneyLayout and is passed the presenter's city.
    narrativeHelper.addNarrativeViews(narrative, moneyLayout, budgetPresenter.getCity(), 2);
  }
}
