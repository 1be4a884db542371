package com.taltator.guides.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.taltator.guides.R;

/**
 * The app's small modal dialogs. Each comes back not yet shown: the caller finds the buttons by id,
 * sets what they do and shows it.
 * <ul>
 * <li>no connection: {@code dialog_settings} (open the system settings), {@code dialog_cancel}</li>
 * <li>logout: {@code dialog_settings} (log out), {@code dialog_cancel}</li>
 * <li>login: {@code login_button}, {@code login_cancel}</li>
 * </ul>
 */
public class DialogHelper {

    private DialogHelper() {
    }

    public static Dialog createNoConnectionDialog(Activity activity) {
        return create(activity, R.layout.dialog_no_connection);
    }

    public static Dialog createLogoutDialog(Activity activity) {
        return create(activity, R.layout.dialog_logout);
    }

    public static Dialog createLoginDialog(Activity activity) {
        return create(activity, R.layout.dialog_login);
    }

    /**
     * Manage subscriptions (newer screens): {@code dialog_settings} (open the store's subscriptions),
     * {@code dialog_cancel}.
     */
    public static Dialog createManageSubscriptionsDialog(Activity activity) {
        return create(activity, R.layout.dialog_manage_subscriptions);
    }

    private static Dialog create(Activity activity, int layoutId) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
