package com.taltator.guides.common.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide request managers for the app's screens. A load for an activity that is finishing or
 * gone goes through the application's manager instead of failing, since the image is no longer
 * shown anyway.
 */
public class GlideHelper {

    /**
     * The request manager of the screen the context belongs to (its loads pause and stop with it).
     */
    public static RequestManager with(Context context) {
        if (context instanceof Activity && isGone((Activity) context)) {
            return Glide.with(context.getApplicationContext());
        }
        return Glide.with(context);
    }

    /**
     * The request manager of a support fragment (loads follow the fragment's lifecycle), or of
     * the context given instead.
     */
    public static RequestManager getRequestManager(Object host) {
        if (host instanceof Fragment) {
            return Glide.with((Fragment) host);
        }
        return with((Context) host);
    }

    private static boolean isGone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
