package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A fragment whose views come in as a wave when it is first shown: group after group (see
 * {@link #getWaveViewGroups()}) fades in and slides up a little, each a step after the one before.
 * A stage may split the groups into segments (runs of neighbouring groups), each a wave of its own
 * running at the same time. Until its part of the wave has run, a group is not enabled, unless
 * {@link #isWaveItemEnabled(int)} says so. Also keeps the screen's event tracker.
 */
public abstract class WaveAnimationBaseFragment extends BaseFragment {

    private static final long WAVE_STEP_DELAY = 40;
    private static final long WAVE_ITEM_DURATION = 250;
    private static final float WAVE_ITEM_OFFSET_DP = 24;

    /**
     * The screen's switch and option events, sent to analytics.
     */
    protected final EventTracker eventTracker = new EventTracker();

    private int waveStage = -1;
    // the views of the running wave, with whether each was enabled before it
    private final Map<View, Boolean> waveViews = new LinkedHashMap<>();

    /**
     * The groups of views the wave runs through, in order.
     */
    protected abstract List<List<View>> getWaveViewGroups();

    /**
     * How many segments the wave of the given stage is split into.
     */
    protected abstract int getWaveSegmentCount(int animationStage);

    /**
     * Whether the group at position stays enabled while the wave runs.
     */
    protected abstract boolean isWaveItemEnabled(int position);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            // runs once the subclass has set its views up
            view.post(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null && waveStage == -1) {
                        setWaveStage(0);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        setWaveStage(-1);
        super.onDestroyView();
    }

    /**
     * Runs the wave of the given stage; -1 stops a running wave and shows every view as it is when
     * the wave is over.
     */
    protected void setWaveStage(int stage) {
        stopWave();
        waveStage = stage;
        if (stage < 0) {
            return;
        }

        List<List<View>> groups = getWaveViewGroups();
        int segmentCount = Math.max(1, getWaveSegmentCount(stage));
        int groupsPerSegment = Math.max(1, (groups.size() + segmentCount - 1) / segmentCount);
        float offset = WAVE_ITEM_OFFSET_DP * getResources().getDisplayMetrics().density;

        for (int position = 0; position < groups.size(); position++) {
            final boolean disabledDuringWave = !isWaveItemEnabled(position);
            long delay = (position % groupsPerSegment) * WAVE_STEP_DELAY;

            for (final View view : groups.get(position)) {
                final boolean wasEnabled = view.isEnabled();
                waveViews.put(view, wasEnabled);
                view.setAlpha(0f);
                view.setTranslationY(offset);
                if (disabledDuringWave) {
                    view.setEnabled(false);
                }
                view.animate().alpha(1f).translationY(0f)
                        .setStartDelay(delay)
                        .setDuration(WAVE_ITEM_DURATION)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (disabledDuringWave) {
                                    view.setEnabled(wasEnabled);
                                }
                            }
                        });
            }
        }
    }

    private void stopWave() {
        for (Map.Entry<View, Boolean> entry : waveViews.entrySet()) {
            // cancel() skips the end action, so the view is set as the wave would leave it
            View view = entry.getKey();
            view.animate().cancel();
            view.setAlpha(1f);
            view.setTranslationY(0f);
            view.setEnabled(entry.getValue());
        }
        waveViews.clear();
    }

    /**
     * Sends the screen's events through the analytics helper (set once the fragment is injected).
     */
    protected class EventTracker {

        public void trackSwitch(String switchName) {
            analyticsHelper.trackSettingAction(switchName);
        }

        public void trackOption(String optionName) {
            analyticsHelper.trackSettingNavigation(optionName);
        }
    }
}
