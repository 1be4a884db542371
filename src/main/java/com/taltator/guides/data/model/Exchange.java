package com.taltator.guides.data.model;

import java.util.Map;

/**
 * Latest exchange rates (Gson of the exchange-rate host's latest.json): rates against the base
 * currency, and the time they were taken (seconds since 1970).
 */
public class Exchange {
    private long timestamp;
    private String base;
    private Map<String, Double> rates;

    public long getTimestamp() {
        return timestamp;
    }

    public Map<String, Double> getRates() {
        return rates;
    }
}
