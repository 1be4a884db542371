package com.taltator.luna.data.api;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Custom cookie manager
 */
public class LunaCookieManager extends CookieManager {
    /**
     * Holds the whole Set-Cookie header value, attributes included, not just the id. It is null
     * until a matching header arrives and again after clearSessionCookie.
     */
    public String sessionCookie;

    @Inject
    public LunaCookieManager(CookieStore store, CookiePolicy cookiePolicy) {
        super(store,
                cookiePolicy);
    }

    /**
     * Overrides default put method. Also keeps the luna session cookie from the response headers.
     *
     * @param uri               endpoint
     * @param responseHeaderMap headers received from successful calls
     * @throws IOException throws exception here
     */
    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaderMap) throws IOException {
        // The store is updated first, so normal cookie handling still happens.
        super.put(uri, responseHeaderMap);

        // only the last luna session cookie is kept
        if (responseHeaderMap != null && responseHeaderMap.get("Set-Cookie") != null) {
            List<String> cookies = responseHeaderMap.get("Set-Cookie");
            for (String cookie : cookies) {
                // Matches the name anywhere in the header text.
                if (cookie.contains("lp_luna_session_id")) {
                    sessionCookie = cookie;
                }
            }
        }
    }

    /**
     * Forgets the session cookie, here and in the store the cookie jars read from.
     */
    public void clearSessionCookie() {
        sessionCookie = null;
        for (HttpCookie cookie : new ArrayList<>(getCookieStore().getCookies())) {
            if ("lp_luna_session_id".equals(cookie.getName())) {
                getCookieStore().remove(null, cookie);
            }
        }
    }
}
