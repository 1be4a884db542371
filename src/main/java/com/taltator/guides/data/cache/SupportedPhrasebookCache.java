/*
 * Loads the list of language ids that have phrasebooks once and keeps it in memory for later
 * reads. The list comes from a JSON array that the file helper supplies from a remote path or the
 * bundled raw resource.
 */
package com.taltator.guides.data.cache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taltator.guides.R;
import com.taltator.guides.common.util.StaticFileHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SupportedPhrasebookCache {

    private ArrayList<String> languages = new ArrayList<>();
    private StaticFileHelper fileHelper;
    private Gson gson;

    @Inject
    public SupportedPhrasebookCache(StaticFileHelper fileHelper, Gson gson){
        this.fileHelper = fileHelper;
        this.gson = gson;
    }

    private void loadLanguages() {
        // An empty list means not yet loaded, so a source that parses to an empty array is loaded
        // again on every read.
        if (languages.isEmpty()) {
            String jsonString = fileHelper.loadFile("https://static.example/flagship/supported_languages.json", R.raw.supported_languages);
            Type type = new TypeToken<ArrayList<String>>(){}.getType();
            languages = gson.fromJson(jsonString, type);
        }
    }

    /**
     * Returns the cached list itself, so changes made by the caller alter the cache.
     */
    public ArrayList<String> getSupportedLanguages() {
        loadLanguages();
        return languages;
    }

    /**
     * Forgets the loaded list; the next read loads it again.
     */
    public void clear() {
        languages.clear();
    }
}
