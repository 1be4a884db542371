/*
 * Stand-in for the Brightcove Player SDK for Android (not served by any registry): only the members
 * this app calls.
 * <p>
 * Looks a video up by id in the playback API at the base address it is built with:
 * GET BASE/accounts/ACCOUNT/videos/ID with the policy key in the BCOV-Policy header; the JSON answer's
 * id, name and first source "src" make the {@link Video}. The answer is handed to the listener on the
 * main thread.
 */
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Catalog {

    private final EventEmitter eventEmitter;
    private final String accountId;
    private final String policy;
    private final String baseUrl;

    Catalog(Builder builder) {
        this.eventEmitter = builder.eventEmitter;
        this.accountId = builder.accountId;
        this.policy = builder.policy;
        this.baseUrl = builder.baseUrl;
    }

    public void findVideoByID(final String videoId, final VideoListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection)
                        new URL(baseUrl + "/accounts/" + accountId + "/videos/" + videoId).openConnection();
                connection.setRequestProperty("BCOV-Policy", policy);
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    final String error = "HTTP " + code;
                    main.post(() -> listener.onError(error));
                    return;
                }
                String body;
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    body = out.toString("UTF-8");
                }
                JSONObject json = new JSONObject(body);
                JSONArray sources = json.optJSONArray("sources");
                String src = sources != null && sources.length() > 0 ? sources.getJSONObject(0).optString("src") : null;
                final Video video = new Video(json.optString("id", videoId), json.optString("name"), src);
                main.post(() -> listener.onVideo(video));
            } catch (Exception e) {
                final String error = String.valueOf(e.getMessage());
                main.post(() -> listener.onError(error));
            }
        }, "catalog").start();
    }

    public static class Builder {
        private final EventEmitter eventEmitter;
        private final String accountId;
        private String policy;
        private String baseUrl;

        public Builder(EventEmitter eventEmitter, String accountId) {
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setPolicy(String policy) {
            this.policy = policy;
            return this;
        }

        public Builder setBaseURL(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Catalog build() {
            return new Catalog(this);
        }
    }
}
