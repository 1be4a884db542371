package com.taltator.guides.common.util;

import com.taltator.android.lpshared.util.TextUtil;

import java.util.Currency;
import java.util.Locale;

/**
 * Currency symbols for prices shown in the app.
 */
public final class CurrencyHelper {

    private CurrencyHelper() {
    }

    /**
     * The symbol of an ISO 4217 currency code as shown in English ("EUR" gives "€", "JPY" "¥");
     * the code itself when the currency has no symbol of its own or the code is unknown, and ""
     * for no code.
     */
    public static String getCurrencySymbol(String currencyCode) {
        if (TextUtil.isEmpty(currencyCode)) {
            return "";
        }
        try {
            return Currency.getInstance(currencyCode.trim().toUpperCase(Locale.US)).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }
}
