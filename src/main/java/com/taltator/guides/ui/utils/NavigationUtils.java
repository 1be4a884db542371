package com.taltator.guides.ui.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the intents of the newer screens from a screen.
 */
public class NavigationUtils {

    public void openIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * The address in whatever app shows it (a web page in the browser).
     */
    public void openUri(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
