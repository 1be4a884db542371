/*
 * Stand-in for the Brightcove Player SDK for Android (not served by any registry): only the members
 * this app calls.
 */
package com.brightcove.player.edge;

import com.brightcove.player.model.Video;

public abstract class VideoListener {

    public abstract void onVideo(Video video);

    public void onError(String error) {
    }
}
