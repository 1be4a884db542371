/*
 * Retrofit interface that fetches the country list as JSON and delivers it through an RxJava
 * Observable.
 */
package com.taltator.luna.data.api;

import com.taltator.luna.data.model.LunaCountry;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

/**
 * Static files API
 */
public interface StaticFilesAPI {

    /**
     * A path that starts with a slash is resolved against the host root of the base URL, so any
     * path in the base URL is dropped.
     */
    @GET("/lunatik/countries.json")
    public Observable<List<LunaCountry>> getCountries();
}
