package com.taltator.guides.common.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.taltator.guides.common.app.GuidesApplication;

/**
 * Hands out Glide request managers. Glide refuses to start a load for an activity that is already
 * finishing or destroyed; such loads go through the application context instead, so a late image
 * callback cannot crash a screen that is going away.
 */
public class GlideHelper {

    private GlideHelper() {
    }

    public static RequestManager with(Context context) {
        if (context instanceof Activity && isGone((Activity) context)) {
            return Glide.with(context.getApplicationContext());
        }
        return Glide.with(context);
    }

    /**
     * A request manager tied to the owner's lifecycle: a support fragment (while it is added), an
     * activity, or else any context.
     */
    public static RequestManager getRequestManager(Object owner) {
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            if (fragment.getActivity() != null && !isGone(fragment.getActivity())) {
                return Glide.with(fragment);
            }
            return Glide.with(fragment.getContext() != null ? fragment.getContext().getApplicationContext()
                    : GuidesApplication.getContext());
        }
        if (owner instanceof FragmentActivity && !isGone((Activity) owner)) {
            return Glide.with((FragmentActivity) owner);
        }
        if (owner instanceof Context) {
            return with((Context) owner);
        }
        return Glide.with(GuidesApplication.getContext());
    }

    private static boolean isGone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }
}
