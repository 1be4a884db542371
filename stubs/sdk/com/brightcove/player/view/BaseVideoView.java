/*
 * Stand-in for the Brightcove Player SDK for Android (not served by any registry): only the members
 * this app calls.
 * <p>
 * The video view: it keeps the videos added to it and a playing/paused state, and emits the player
 * events for them on its {@link EventEmitter}. It shows a plain dark frame (no decoding: a video
 * renderer is not part of this stand-in); a tap toggles full screen.
 */
package com.brightcove.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.List;

public class BaseVideoView extends FrameLayout {

    private final EventEmitter eventEmitter = new EventEmitter();
    private final List<Video> playlist = new ArrayList<>();
    private boolean playing;
    private boolean fullScreen;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setOnClickListener(v -> {
            if (fullScreen) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        });
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public void add(Video video) {
        playlist.add(video);
        eventEmitter.emit(EventType.DID_SET_VIDEO);
    }

    public Video getCurrentVideo() {
        return playlist.isEmpty() ? null : playlist.get(0);
    }

    public void start() {
        if (!playlist.isEmpty()) {
            playing = true;
            eventEmitter.emit(EventType.DID_PLAY);
        }
    }

    public void pause() {
        if (playing) {
            playing = false;
            eventEmitter.emit(EventType.DID_PAUSE);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        fullScreen = true;
        eventEmitter.emit(EventType.ENTER_FULL_SCREEN);
    }

    public void exitFullScreen() {
        fullScreen = false;
        eventEmitter.emit(EventType.EXIT_FULL_SCREEN);
    }
}
