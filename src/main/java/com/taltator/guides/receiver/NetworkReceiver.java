/*
 * Turns system connectivity-change broadcasts into a NetworkStatusChangeEvent posted on the
 * default EventBus, reporting whether a network is connected and whether it is Wi-Fi.
 */
package com.taltator.guides.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.taltator.guides.common.event.NetworkStatusChangeEvent;

import de.greenrobot.event.EventBus;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only the connectivity action is handled; a broadcast with any other action posts
        // nothing.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            // Both flags start false, so having no active network is reported as offline and not
            // on Wi-Fi.
            boolean connectedToInternet = false;
            boolean onWifi = false;

            if(connectivityManager != null){
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

                if (networkInfo != null) {
                    connectedToInternet = networkInfo.isConnected();
                    // Wi-Fi counts only while connected, so a Wi-Fi network that is still
                    // connecting reports false for both flags.
                    onWifi = connectedToInternet && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
                }

                // Posted whenever the connectivity service exists, even with no active network; if
                // the service lookup returns null, no event is posted at all.
                EventBus.getDefault().post(new NetworkStatusChangeEvent("NetworkStatusChangeEvent", connectedToInternet, onWifi));
            }
        }
    }

}
