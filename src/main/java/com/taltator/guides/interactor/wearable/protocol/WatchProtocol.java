/*
 * Maps each integer message code to a named protocol constant, using a lookup table built once
 * when the enum class initializes.
 */
package com.taltator.guides.interactor.wearable.protocol;

import java.util.HashMap;
import java.util.Map;

public enum WatchProtocol {
    VERSION(1),
    DOWNLOAD_CITY(2),
    DOWNLOAD_CITY_RESPONSE(3),
    NEARBY_POI(4),
    POI_DETAIL(5),
    NAVIGATION_COMMAND(6),
    NOTIFICATION_COMMAND(7),
    NOTIFICATION_OPENED_COMMAND(8),

    UNKNOWN(-1);

    /**
     * Filled from values() in the static block, so every constant, UNKNOWN included, is keyed by
     * its own code; the codes are distinct, so no entry overwrites another.
     */
    private static final Map<Integer, WatchProtocol> protocolsByCode = new HashMap<>();

    static {
        for (WatchProtocol p: WatchProtocol.values()) {
            protocolsByCode.put(p.code, p);
        }
    }

    private final int code;

    private WatchProtocol(int value) {
        code = value;
    }

    /**
     * A code with no entry (an unknown command) yields UNKNOWN.
     */
    public static WatchProtocol fromCode(int code) {
        // For example, fromCode(5) returns POI_DETAIL, fromCode(-1) finds UNKNOWN directly, and
        // fromCode(9) finds nothing and falls back to UNKNOWN.
        WatchProtocol protocol = protocolsByCode.get(code);
        return protocol != null ? protocol : UNKNOWN;
    }
}
