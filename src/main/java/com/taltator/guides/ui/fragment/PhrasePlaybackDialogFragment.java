/*
 * Shows a phrase in a dialog without a title and plays its recording. onCreate injects the cache
 * and analytics and reads the phrase and the language from the arguments. onViewCreated fills the
 * texts, wires the replay and close buttons, and plays once, on a first creation only. play always
 * releases any earlier player first, so player holds at most one MediaPlayer; it is released again
 * on completion, on failure and in onStop.
 */
package com.taltator.guides.ui.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.taltator.guides.R;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.Downloader;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.Language.Phrase;
import com.taltator.guides.data.model.Language.TargetRepresentation;
import com.taltator.guides.ui.activity.BaseActivity;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows a phrase with its rendering in the city's language and plays its recording from the
 * downloaded language pack ({@code <audio dir>/<lang>/<audio file>}); "Play again" replays it.
 */
public class PhrasePlaybackDialogFragment extends DialogFragment {

    @Inject SharedPrefsCache sharedPrefsCache;
    @Inject AnalyticsHelper analyticsHelper;

    /**
     * Read from the arguments in onCreate and kept for the fragment's life.
     */
    private Phrase phrase;
    private String language;
    /**
     * Null whenever nothing is playing; only play creates it.
     */
    private MediaPlayer player;

    public static PhrasePlaybackDialogFragment newInstance(Phrase phrase, String language) {
        PhrasePlaybackDialogFragment fragment = new PhrasePlaybackDialogFragment();
        Bundle args = new Bundle();
        // onCreate reads these same literal keys back, so the two places must change together.
        args.putParcelable("extra:phrase", phrase);
        args.putString("extra:language", language);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);
        phrase = getArguments().getParcelable("extra:phrase");
        language = getArguments().getString("extra:language");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog is null when the fragment is shown embedded rather than as a dialog; the title
        // feature must be requested before the dialog's content is set.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(R.layout.dialog_phrase_playback, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_playback_source)).setText(phrase.getSourceStringRepresentation());
        // Only the first target representation is shown; with none, the natural and phonetic views
        // keep their layout text.
        if (!phrase.getTargetRepresentations().isEmpty()) {
            TargetRepresentation target = phrase.getTargetRepresentations().get(0);
            ((TextView) view.findViewById(R.id.tv_playback_natural)).setText(target.getNatural());
            ((TextView) view.findViewById(R.id.tv_playback_phonetic)).setText(target.getPhonetic());
        }
        view.findViewById(R.id.btn_playback_replay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        view.findViewById(R.id.btn_playback_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A dialog restored from saved state, for example after a rotation, does not replay by
        // itself.
        if (savedInstanceState == null) {
            play();
        }
    }

    /**
     * Plays the phrase's recording once; nothing plays while the pack is not on the device.
     */
    void play() {
        releasePlayer();
        // Returns without a player when the phrase has no audio file or the language's pack is not
        // recorded as saved.
        if (phrase.getAudioFile() == null || !sharedPrefsCache.isLanguageSaved(language)) {
            Timber.w("No recording of \"%s\" on the device", phrase.getSourceStringRepresentation());
            return;
        }
        // getAudioDir is joined with no separator of its own; for language "fr" and audio file
        // "p12.mp3" the path is the audio dir followed by "fr/p12.mp3".
        String path = Downloader.getAudioDir() + language + "/" + phrase.getAudioFile();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            // Frees the player as soon as playback ends, so a finished recording holds no media
            // resources.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    releasePlayer();
                }
            });
            // prepare blocks the calling thread until the file is ready; here that is the main
            // thread, since play runs from onViewCreated and a click.
            player.prepare();
            player.start();
            // Counted only once playback has actually started.
            analyticsHelper.trackPhrasebookPlay();
        } catch (Exception e) {
            Timber.w("Recording %s not played: %s", path, e.toString());
            releasePlayer();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            // The field is cleared after release, so a second call does nothing.
            player.release();
            player = null;
        }
    }

    @Override
    public void onStop() {
        // Stops and frees playback whenever the dialog leaves the screen.
        releasePlayer();
        super.onStop();
    }
}
