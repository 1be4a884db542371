/*
 * Carries a tagged list of SearchResult objects from the common pojo package; the list is kept by
 * reference and returned by getResults.
 */
package com.taltator.guides.common.event;

import com.taltator.guides.common.pojo.SearchResult;

import java.util.List;

public class SearchResultsEvent extends BaseEvent {

    List<SearchResult> results;

    public SearchResultsEvent(String tag, List<SearchResult> results) {
        super(tag);
        this.results = results;
    }

    public List<SearchResult> getResults() {
        return results;
    }
}
