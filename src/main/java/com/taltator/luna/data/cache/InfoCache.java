/*
 * Stores strings on disk, keyed by string, in one SimpleDiskCache under the app's cache directory.
 * The first getInstance call opens the cache using the Context it is given. Later calls return
 * that same instance and ignore their Context. If opening fails, the error is logged, diskCache
 * stays null, and from then on put does nothing and get returns null. Callers should treat a null
 * from get as a miss.
 */
package com.taltator.luna.data.cache;

import android.content.Context;
import android.util.Log;

import com.taltator.android.lpshared.util.SimpleDiskCache;

import java.io.File;
import java.io.IOException;

/**
 * Cache info from luna.
 */
public class InfoCache {

    private static final String TAG = InfoCache.class.getSimpleName();
    private SimpleDiskCache diskCache;
    private static InfoCache instance;

    private InfoCache(Context context) {
        openDiskCache(context);
    }

    public static InfoCache getInstance(Context context) {
        if (instance == null) {
            instance = new InfoCache(context);
        }
        return instance;
    }

    /**
     * Opens the cache only while diskCache is null. The limits are cache version 1 and at most
     * 100000 bytes. Any exception is logged and leaves diskCache null; it is not retried.
     */
    private synchronized SimpleDiskCache openDiskCache(Context context) {
        if (diskCache == null) {
            try {
                // cache folder
                File folder = new File(context.getCacheDir().getPath(), "/LunaInfoCache/");
                // Version of the app cache
                int appVersion = 1;
                // Cache maximum size in bytes
                long maxSize = 100000L;
                // Create the cache instance
                diskCache = SimpleDiskCache.open(folder, appVersion, maxSize);
            } catch (Exception e) {
                Log.e(TAG, "getActionCache: Failed to get Cache", e);
            }
        }
        return diskCache;
    }

    /**
     * Does nothing when the cache is not open, and logs and swallows a write IOException, so
     * callers never learn whether the value was stored.
     */
    public void put(String key, String info) {
        try {
            if (diskCache != null) {
                diskCache.put(key, info);
            }
        } catch (IOException e) {
            Log.e(TAG, "Failed to write info cache", e);
        }
    }

    /**
     * Returns null when the key is absent, when the cache is not open, or when any read exception
     * occurs.
     */
    public String get(String url) {
        String resource = null;
        try {
            if (diskCache != null && diskCache.getString(url) != null) {
                resource = diskCache.getString(url).getString();
            }
        } catch (Exception e) {
            Log.e(TAG, "Failed to read info cache", e);
        }

        return resource;
    }
}
