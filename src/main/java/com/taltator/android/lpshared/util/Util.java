/*
 * Static helpers for the API level check, network state, hiding the soft keyboard and reading a
 * raw resource as text. Each method reads what it needs from the Context or View passed in and
 * keeps no state.
 */
package com.taltator.android.lpshared.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small device helpers.
 */
public final class Util {

    private Util() {
    }

    /**
     * True when the device runs API level apiLevel or newer.
     */
    public static boolean isApiLevelAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * True when a network connection is up.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null, so a missing manager is treated like having no active
        // network.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // An active network is not enough; it must also report isConnected.
        return info != null && info.isConnected();
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view has no window token to pass, so the call is skipped.
        if (manager != null && view != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The text of a raw resource (UTF-8), or null when it can't be read.
     */
    public static String readRawResource(Context context, int rawResId) {
        // try-with-resources closes the stream on every path, including when a read fails.
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
