package com.taltator.guides.common.util;

import com.taltator.guides.data.cache.InfoCache;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Fetches the small static files the app reads (JSON lists, the phrasebook base url, exchange rates):
 * from the host when it answers, keeping a copy in the InfoCache; else the last kept copy; else the
 * copy bundled as a raw resource.
 */
public class StaticFileHelper {

    private final InfoCache infoCache;
    private final OkHttpClient okHttpClient;

    public StaticFileHelper(InfoCache infoCache, OkHttpClient okHttpClient) {
        this.infoCache = infoCache;
        this.okHttpClient = okHttpClient;
    }

    /**
     * A JSON file's text.
     */
    public String loadFile(String url, int rawResId) {
        String body = fetch(url);
        if (body != null) {
            infoCache.writeInfo(url, body);
            return body;
        }
        return infoCache.readInfoOrResource(url, rawResId);
    }

    /**
     * A one-value text file (such as a url), without surrounding whitespace.
     */
    public String loadString(String url, int rawResId) {
        String text = loadFile(url, rawResId);
        return text != null ? text.trim() : null;
    }

    private String fetch(String url) {
        try (Response response = okHttpClient.newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
            Timber.w("Static file %s answered %d", url, response.code());
        } catch (Exception e) {
            Timber.w("Static file %s not fetched: %s", url, e.toString());
        }
        return null;
    }
}
