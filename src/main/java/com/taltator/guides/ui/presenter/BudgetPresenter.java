package com.taltator.guides.ui.presenter;

import android.support.v4.util.ArrayMap;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.R;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.BudgetEvent;
import com.taltator.guides.common.event.CurrenciesEvent;
import com.taltator.guides.common.event.MoneyEvent;
import com.taltator.guides.data.cache.ExchangeRateCache;
import com.taltator.guides.data.model.Budget;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Narrative;
import com.taltator.guides.interactor.GetBudgetJob;
import com.taltator.guides.interactor.GetCurrenciesJob;
import com.taltator.guides.interactor.GetMoneyJob;

import java.text.DateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the need-to-know budget page: the daily costs sections, the money narrative and a
 * two-way currency converter between the city's currency and another one (by default the one of
 * the device's country).
 */
public class BudgetPresenter extends BasePresenter<BudgetPresenter.PresenterUI> {

  private static final int[] SECTION_ICONS = {
      R.drawable.ntk_ic_budget_low, R.drawable.ntk_ic_budget_mid, R.drawable.ntk_ic_budget_high
  };

  /**
   * Tag of this presenter's jobs; it includes the instance, so only this page takes the answers.
   */
  private final String tag = BudgetPresenter.class.getSimpleName() + hashCode();

  @Inject Bus bus;
  @Inject ExchangeRateCache exchangeRateCache;

  private City city;
  private String baseCurrency;
  private String targetCurrency;
  private Budget budget;
  private Narrative moneyNarrative;

  /**
   * The amounts of the last conversion (as shown in the two fields) and its currencies. Writing one
   * field makes the screen report that field's change back; an amount equal to the one kept here,
   * in the same currencies, is that echo and is not converted again.
   */
  private String baseAmount = "";
  private String targetAmount = "";
  private String convertedBase;
  private String convertedTarget;

  @Inject public BudgetPresenter() {
    // required empty constructor for injection
  }

  /**
   * A budget or money narrative set before start (restored state) is shown again without loading.
   */
  @Override public void start(boolean isViewCreated) {
    attach();
    bus.register(this);
    getUI().resetAmountFields();
    if (budget == null) {
      jobManager.addJobInBackground(new GetBudgetJob(tag, city.getId()));
    } else {
      getUI().showBudget(budget);
    }
    if (moneyNarrative == null) {
      jobManager.addJobInBackground(new GetMoneyJob(tag, city.getId()));
    } else {
      getUI().showMoney(moneyNarrative);
    }
    jobManager.addJobInBackground(new GetCurrenciesJob(tag));
  }

  public void onEventMainThread(BudgetEvent event) {
    if (TextUtil.equals(event.getTag(), tag) && event.getBudget() != null && getUI() != null) {
      budget = event.getBudget();
      getUI().showBudget(budget);
    }
  }

  public void onEventMainThread(MoneyEvent event) {
    if (TextUtil.equals(event.getTag(), tag) && event.getNarrative() != null && getUI() != null) {
      moneyNarrative = event.getNarrative();
      getUI().showMoney(moneyNarrative);
    }
  }

  /**
   * The base currency is the saved one, else the city's; the target the saved one, else the
   * device's, else the first other one in the list.
   */
  public void onEventMainThread(CurrenciesEvent event) {
    ArrayMap<String, String> currencies = event.getCurrencies();
    if (!TextUtil.equals(event.getTag(), tag) || currencies == null || currencies.isEmpty()
        || getUI() == null) {
      return;
    }
    getUI().showCurrencies(currencies);
    baseCurrency = pick(currencies, baseCurrency, city.getCurrency(), null);
    targetCurrency = pick(currencies, targetCurrency, deviceCurrency(), baseCurrency);
    getUI().setSelectedCurrencies(currencies.indexOfKey(baseCurrency),
        currencies.indexOfKey(targetCurrency));
    getUI().showUpdatedTime(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        .format(new Date(exchangeRateCache.getRatesTimestamp() * 1000L)));
    getUI().setListeners();
  }

  public void convertFromBase(String base, String target, String amount) {
    if (amount.equals(baseAmount) && isLastConversion(base, target)) {
      return;
    }
    baseAmount = amount;
    targetAmount = convert(base, target, amount);
    setLastConversion(base, target);
    getUI().setTargetAmount(targetAmount);
  }

  public void convertFromTarget(String base, String target, String amount) {
    if (amount.equals(targetAmount) && isLastConversion(base, target)) {
      return;
    }
    targetAmount = amount;
    baseAmount = convert(target, base, amount);
    setLastConversion(base, target);
    getUI().setBaseAmount(baseAmount);
  }

  /**
   * The base amount stays; the target amount is converted again.
   */
  public void onTargetCurrencyChanged(String base, String target, String baseAmount) {
    convertedTarget = null;
    convertFromBase(base, target, baseAmount);
  }

  /**
   * The icon of the daily costs section at that index (budget, midrange, top end).
   */
  public int getSectionIcon(int index) {
    return SECTION_ICONS[Math.min(index, SECTION_ICONS.length - 1)];
  }

  /**
   * The amount in the other currency with two decimals; no amount, or one that is no number or
   * has no rate, gives an empty text.
   */
  private String convert(String from, String to, String amount) {
    if (TextUtil.isEmpty(amount) || from == null || to == null) {
      return "";
    }
    double value;
    try {
      value = Double.parseDouble(amount.replace(',', '.'));
    } catch (NumberFormatException e) {
      return "";
    }
    Map<String, Double> rates = exchangeRateCache.getExchange().getRates();
    if (!rates.containsKey(from) || !rates.containsKey(to)) {
      return "";
    }
    return String.format(Locale.US, "%.2f", exchangeRateCache.convert(from, to, value));
  }

  private boolean isLastConversion(String base, String target) {
    return TextUtil.equals(base, convertedBase) && TextUtil.equals(target, convertedTarget);
  }

  private void setLastConversion(String base, String target) {
    convertedBase = base;
    convertedTarget = target;
    baseCurrency = base;
    targetCurrency = target;
  }

  private static String pick(ArrayMap<String, String> currencies, String first, String second,
      String other) {
    if (first != null && currencies.containsKey(first)) {
      return first;
    }
    if (second != null && currencies.containsKey(second) && !second.equals(other)) {
      return second;
    }
    for (int i = 0; i < currencies.size(); i++) {
      if (!currencies.keyAt(i).equals(other)) {
        return currencies.keyAt(i);
      }
    }
    return currencies.keyAt(0);
  }

  private static String deviceCurrency() {
    try {
      return Currency.getInstance(Locale.getDefault()).getCurrencyCode();
    } catch (IllegalArgumentException e) {
      // a locale without a country has no currency
      return null;
    }
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onDestroy() {
    bus.unregister(this);
    detach();
  }

  //////////////////// GETTERS AND SETTERS //////////////////

  public City getCity() {
    return city;
  }

  public void setCity(City city) {
    this.city = city;
  }

  public void setBaseCurrency(String baseCurrency) {
    this.baseCurrency = baseCurrency;
  }

  public void setTargetCurrency(String targetCurrency) {
    this.targetCurrency = targetCurrency;
  }

  public Budget getBudget() {
    return budget;
  }

  public void setBudget(Budget budget) {
    this.budget = budget;
  }

  public Narrative getMoneyNarrative() {
    return moneyNarrative;
  }

  public void setMoneyNarrative(Narrative moneyNarrative) {
    this.moneyNarrative = moneyNarrative;
  }

  public interface PresenterUI {
    void resetAmountFields();

    void showCurrencies(ArrayMap<String, String> currencies);

    void showUpdatedTime(String updatedTime);

    void setSelectedCurrencies(int basePosition, int targetPosition);

    void setBaseAmount(String amount);

    void setTargetAmount(String amount);

    String getBaseCurrency();

    String getTargetCurrency();

    void setListeners();

    void showBudget(Budget budget);

    void showMoney(Narrative narrative);
  }
}
