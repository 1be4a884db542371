/*
 * Carries a tagged support-library ArrayMap with String keys and String values; the map passed in
 * is kept by reference and returned by getCurrencies.
 */
package com.taltator.guides.common.event;

import android.support.v4.util.ArrayMap;

public class CurrenciesEvent extends BaseEvent {

    private ArrayMap<String, String> currencies;

    public CurrenciesEvent(String tag, ArrayMap<String, String> currencies) {
        super(tag);
        this.currencies = currencies;
    }

    public ArrayMap<String, String> getCurrencies() {
        return currencies;
    }
}
