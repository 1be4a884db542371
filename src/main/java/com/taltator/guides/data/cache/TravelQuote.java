package com.taltator.guides.data.cache;

/**
 * One travel quote of travel_quotes.json (Gson), with its author.
 */
public class TravelQuote {
    private String quote;
    private String author;

    public String getQuote() {
        return quote;
    }

    public String getAuthor() {
        return author;
    }
}
