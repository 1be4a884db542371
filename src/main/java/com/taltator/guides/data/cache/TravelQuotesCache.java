/*
 * Holds travel quotes, parsed once from a JSON array that the file helper supplies from a remote
 * path or the bundled raw resource. The quotes are kept for the life of the singleton, and preload
 * lets a caller pay the load cost early.
 */
package com.taltator.guides.data.cache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.taltator.guides.R;
import com.taltator.guides.common.util.StaticFileHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class TravelQuotesCache {
    ArrayList<TravelQuote> quotes;

    private StaticFileHelper fileHelper;
    private Gson gson;


    @Inject
    public TravelQuotesCache(StaticFileHelper fileHelper, Gson gson){
        Timber.d("TravelQuotesCache constructed");
        this.fileHelper = fileHelper;
        this.gson = gson;
    }

    public void preload(){
        loadQuotes();
    }

    void loadQuotes(){
        // null marks not loaded, so if the source parses to null the next call tries again.
        if (quotes == null){
            String jsonString = fileHelper.loadFile("https://static.example/flagship/travel_quotes.json", R.raw.travel_quotes);
            Type type = new TypeToken<ArrayList<TravelQuote>>(){}.getType();
            // Parses with a Gson built fresh from default settings.
            quotes = new GsonBuilder().create().fromJson(jsonString, type);
        }
    }

    /**
     * Returns the cached list itself, not a copy.
     */
    public ArrayList<TravelQuote> getQuotes(){
        loadQuotes();
        return quotes;
    }
}
