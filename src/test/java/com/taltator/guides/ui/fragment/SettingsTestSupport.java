package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.data.cache.InfoCache;

import java.lang.reflect.Field;

/**
 * What the settings tests share besides their host.
 */
public final class SettingsTestSupport {

    private SettingsTestSupport() {
    }

    /**
     * Points the app's page cache at this test app's cache folder, as on a fresh install: the cache
     * is kept statically (once per process), and each test app has a new cache folder. The first test
     * app of the process already has its own.
     */
    public static void freshInfoCache(Context context) throws Exception {
        Field diskCache = infoCacheFolder();
        Object before = diskCache.get(null);
        diskCache.set(null, null);
        new InfoCache(context);
        if (diskCache.get(null) == null) {
            diskCache.set(null, before);
        }
    }

    /**
     * Before a test app is made: its page cache opens in its own (new) cache folder.
     */
    public static void forgetInfoCache() throws Exception {
        infoCacheFolder().set(null, null);
    }

    private static Field infoCacheFolder() throws Exception {
        Field diskCache = InfoCache.class.getDeclaredField("diskCache");
        diskCache.setAccessible(true);
        return diskCache;
    }
}
