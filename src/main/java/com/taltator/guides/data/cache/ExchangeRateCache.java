/*
 * Loads exchange rates and currency names through StaticFileHelper.loadString, which takes a
 * remote address plus a bundled raw resource, parses both with Gson and keeps them in memory. Each
 * getter calls its loader first, and each loader does nothing once its data is present. The first
 * call therefore does the work, and later calls reuse it.
 */
package com.taltator.guides.data.cache;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltator.guides.R;
import com.taltator.guides.common.util.StaticFileHelper;
import com.taltator.guides.data.model.Exchange;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ExchangeRateCache {

    private ArrayMap<String, String> currencyNames;
    private Gson gson;
    private StaticFileHelper fileHelper;
    private Exchange exchange;

    @Inject
    public ExchangeRateCache(StaticFileHelper fileHelper, Gson gson) {
        this.fileHelper = fileHelper;
        this.gson = gson;
        currencyNames = new ArrayMap<>();
    }

    public void loadAll() {
        loadExchange();
        loadCurrencyNames();
    }

    /**
     * Keeps only codes that are in the supported list and also have an entry in the full name map,
     * so a supported code with no name is skipped. Because the guard is isEmpty, a run that yields
     * no names leaves the map empty, and the next call loads again.
     */
    public void loadCurrencyNames() {
        if (currencyNames.isEmpty()) {
            String namesJson = fileHelper.loadString("http://openexchangerates.org/api/currencies.json", R.raw.currencies);
            Type mapString = new TypeToken<ArrayMap<String, String>>() {}.getType();
            ArrayMap<String, String> names = gson.fromJson(namesJson, mapString);

            String currenciesJson = fileHelper.loadString("http://www.guides.example/static-files/flagship/supported_currency_codes.json", R.raw.supported_currency_codes);
            Type listOfString = new TypeToken<List<String>>() {}.getType();
            List<String> currencies = gson.fromJson(currenciesJson, listOfString);
            for (String curr : currencies) {
                if (names.containsKey(curr)) {
                    currencyNames.put(curr, names.get(curr));
                }
            }
        }
    }

    public void loadExchange() {
        if (exchange == null) {
            String exchangeJson = fileHelper.loadString("https://openexchangerates.org/api/latest.json?app_id=YOUR_APP_ID", R.raw.latest_rates);
            exchange = gson.fromJson(exchangeJson, Exchange.class);
        }
    }

    /**
     * Both rates are read against a common base, so the amount is divided by the source rate and
     * multiplied by the target rate. With EUR 0.9 and GBP 0.8, converting 9 EUR gives 1 / 0.9 ×
     * 0.8 × 9 = 8 GBP.
     */
    public double convert(String fromCurrency, String toCurrency, double amount) {
        loadExchange();
        double toRate = exchange.getRates().get(toCurrency);
        return 1.0 / exchange.getRates().get(fromCurrency) * toRate * amount;
    }

    public Exchange getExchange() {
        loadExchange();
        return exchange;
    }

    public ArrayMap<String, String> getCurrencyNames() {
        loadCurrencyNames();
        return currencyNames;
    }

    public long getRatesTimestamp() {
        return getExchange().getTimestamp();
    }
}
