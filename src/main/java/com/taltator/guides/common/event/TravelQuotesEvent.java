/*
 * Wraps a tagged list of TravelQuote objects from the cache package in a private field set by the
 * constructor.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.data.cache.TravelQuote;

import java.util.List;

public class TravelQuotesEvent extends BaseEvent {

    private List<TravelQuote> quotes;

    public TravelQuotesEvent(String tag, List<TravelQuote> quotes) {
        super(tag);
        this.quotes = quotes;
    }

}
