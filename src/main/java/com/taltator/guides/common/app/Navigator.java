package com.taltator.guides.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taltator.guides.R;
import com.taltator.luna.LunaLoginManager;
import com.taltator.luna.common.pojo.LunaSuccessData;
import com.taltator.luna.common.pojo.LunaWelcomeData;

/**
 * Screen changes of the newer screens (the app's screens use ui.navigation.Navigator: the same
 * sign-in and web page starts, from a screen that has no navigator of its own).
 */
public final class Navigator {

    private Navigator() {
    }

    /**
     * Starts the intent with the named screen animation ("bottomEnterAnimation": the new screen
     * comes up from the bottom).
     */
    public static void startActivityWithAnimation(Activity activity, Intent intent, String animation) {
        activity.startActivity(intent);
        if ("bottomEnterAnimation".equals(animation)) {
            activity.overridePendingTransition(R.anim.newer_bottom_enter, R.anim.newer_stay);
        }
    }

    /**
     * The account sign-in, coming back to the given source.
     */
    public static void openSignIn(Activity activity, String source) {
        LunaLoginManager.start(activity, source, new LunaWelcomeData("", ""), new LunaSuccessData(), true);
    }

    /**
     * The web page, in whatever app shows web pages ("http://" added when the address has no
     * scheme); nothing when no app can.
     */
    public static void openUrl(Context context, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
