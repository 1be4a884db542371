package com.taltator.guides.common.event;

import timber.log.Timber;

public class NetworkStatusChangeEvent extends BaseEvent {
    /**
     * Boxed fields; getConnected unboxes, which cannot throw, since the constructor always fills
     * them from primitives.
     */
    Boolean connected;
    Boolean wifiConnected;

    public NetworkStatusChangeEvent(String tag, boolean connected, boolean wifiConnected) {
        super(tag);
        this.connected = connected;
        this.wifiConnected = wifiConnected;
        // Wifi state is always reported as not connected, whatever was passed in.
        this.wifiConnected = false;
        Timber.d("Network available %b wifi connected %b", this.connected, this.wifiConnected);
    }

    public boolean getConnected() {
        return connected;
    }
}
