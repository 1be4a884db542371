package com.taltator.guides.common.util;

import android.net.Uri;

/**
 * Addresses as Uri: a web address written without a scheme gets "https://".
 */
public final class UriHelper {

    private UriHelper() {
    }

    public static Uri parse(String address) {
        Uri uri = Uri.parse(address.trim());
        return uri.getScheme() == null ? Uri.parse("https://" + address.trim()) : uri;
    }
}
