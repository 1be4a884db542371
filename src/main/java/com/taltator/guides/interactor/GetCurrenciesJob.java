/*
 * Reads the currency-name map from the exchange rate cache and posts it as a CurrenciesEvent. The
 * job takes no input besides the tag.
 */
package com.taltator.guides.interactor;

import android.support.v4.util.ArrayMap;

import com.taltator.guides.common.Bus;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.CurrenciesEvent;
import com.taltator.guides.data.cache.ExchangeRateCache;

import javax.inject.Inject;

public class GetCurrenciesJob extends DefaultJob {
  transient @Inject ExchangeRateCache exchangeRateCache;
  transient @Inject Bus bus;

  @Inject public GetCurrenciesJob(String jobTag) {
    super(jobTag, false);
    GuidesApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onRun() throws Throwable {
    // The map goes onto the bus exactly as the cache returns it.
    ArrayMap<String, String> currencies = exchangeRateCache.getCurrencyNames();
    bus.post(new CurrenciesEvent(jobTag, currencies));
  }
}
