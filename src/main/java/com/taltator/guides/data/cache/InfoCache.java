/*
 * String cache on disk under the app's cache directory that stores info by entry key, reads it
 * back, and falls back to a raw resource. The SimpleDiskCache is static, so every instance shares
 * the one opened by the first constructor to succeed. readInfoOrResource returns the stored value
 * when one exists and otherwise the resource's contents.
 */
package com.taltator.guides.data.cache;

import android.content.Context;

import com.taltator.android.lpshared.util.SimpleDiskCache;
import com.taltator.android.lpshared.util.Util;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class InfoCache {

    //region Static Members
    private static SimpleDiskCache diskCache;
    //endregion Static Members

    //region Fields
    private Context context;
    //endregion Fields

    //region Constructors
    @Inject
    public InfoCache(Context context) {
        this.context = context;
        openDiskCache();
    }
    //endregion Constructors

    //region SimpleDiskCache Methods
    private synchronized SimpleDiskCache openDiskCache() {
        if (diskCache == null) {
            File cacheDir = new File(context.getCacheDir().getPath(), "/InfoCache/");
            try {
                diskCache = SimpleDiskCache.open(cacheDir, 1, 100000L);
                Timber.i("Directory %s cached", cacheDir);
            } catch (IllegalStateException e) {
                Timber.i("Directory %s is already cached", cacheDir);
            } catch (Exception e) {
                Timber.e(e, "getActionCache: Failed to get Cache");
            }
        }
        return diskCache;
    }
    //endregion SimpleDiskCache Methods

    //region Public Methods
    public void writeInfo(String entry, String data) {
        // With the cache already open, entry and data are passed on unchecked; only the reopen
        // path tests them for null. Every exception is logged and swallowed, including the one
        // thrown when a reopen fails and the cache is still null, so a write can be lost with no
        // sign to the caller.
        try {
            if (diskCache != null) {
                diskCache.put(entry, data);
            } else {
                openDiskCache();
                if (entry != null && data != null) {
                    diskCache.put(entry, data);
                }
            }
        } catch (IOException e) {
            Timber.e("Failed to write info cache:  exception %s", e.toString());
        } catch (NullPointerException e) {
            Timber.e("Failed to write info cache:  exception %s", e.toString());
        } catch (Exception e) {
            Timber.e("Failed to write info cache:  exception %s", e.toString());
        }
    }

    public String readInfo(String entry) {
        try {
            // Returns null for a null key, an unopened cache, a missing entry or any read error;
            // unlike writeInfo, it never tries to reopen the cache.
            if (entry != null && diskCache != null) {

                SimpleDiskCache.StringEntry stringEntry = diskCache.getString(entry);

                if (stringEntry != null) {
                    return stringEntry.getString();
                }
            }
        } catch (Exception e) {
            Timber.d(e, "Failed to read info cache: " + entry);
        }

        return null;
    }

    public String readInfoOrResource(String entry, int id) {
        String result = readInfo(entry);

        // Only null falls back to the resource; an empty string stored in the cache counts as a
        // hit.
        if (result == null) {
            result = Util.readRawResource(context, id);
        }

        return result;
    }
    //endregion Public Methods
}
