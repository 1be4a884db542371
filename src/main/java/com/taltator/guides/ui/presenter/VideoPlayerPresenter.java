package com.taltator.guides.ui.presenter;

import android.content.Context;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;
import com.taltator.guides.R;

import timber.log.Timber;

/**
 * The video screen: once enabled and given the player's event emitter it has the screen set up the
 * video; it looks the video up in the video catalog by id and has it shown; the player's full
 * screen changes show or hide the screen's toolbar.
 */
public class VideoPlayerPresenter extends BasePresenter<VideoPlayerPresenter.PresenterUI> {

    public interface PresenterUI {
        void showVideo(Video video);

        void setupVideo();

        void enterFullScreen();

        void exitFullScreen();
    }

    private final Context context;
    private EventEmitter eventEmitter;
    private boolean enabled;

    public VideoPlayerPresenter(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEventEmitter(EventEmitter eventEmitter) {
        this.eventEmitter = eventEmitter;
        eventEmitter.on(EventType.ENTER_FULL_SCREEN, event -> {
            if (getUI() != null) {
                getUI().enterFullScreen();
            }
        });
        eventEmitter.on(EventType.EXIT_FULL_SCREEN, event -> {
            if (getUI() != null) {
                getUI().exitFullScreen();
            }
        });
        start(true);
    }

    @Override
    public void start(boolean isViewCreated) {
        if (enabled && getUI() != null) {
            attach();
            getUI().setupVideo();
        }
    }

    /**
     * Looks the video up in the catalog; when found (and still attached) it is shown.
     */
    public void loadVideo(String videoId) {
        Catalog catalog = new Catalog.Builder(eventEmitter, context.getString(R.string.brightcove_account_id))
                .setPolicy(context.getString(R.string.brightcove_policy_key))
                .setBaseURL(context.getString(R.string.brightcove_playback_url))
                .build();
        catalog.findVideoByID(videoId, new VideoListener() {
            @Override
            public void onVideo(Video video) {
                if (isAttached() && getUI() != null) {
                    getUI().showVideo(video);
                }
            }

            @Override
            public void onError(String error) {
                Timber.e("Video %s not found: %s", videoId, error);
            }
        });
    }
}
