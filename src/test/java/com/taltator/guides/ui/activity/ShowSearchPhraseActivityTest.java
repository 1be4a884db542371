/*
 * Walks a user's path to the phrase search of Paris and types three queries into it. The French
 * pack is downloaded, and a duration is registered for its hello recording, before the city screen
 * is built. The need-to-know panel is then added, its fourth tab tapped and its language page
 * awaited, and the intent from the toolbar action is used to build the search activity by hand.
 * Each query is followed by layout() so results are bound before rows are read. Tapping a free
 * phrase opens the playback dialog; tapping a paid one opens the purchase dialog.
 */
package com.taltator.guides.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.Downloader;
import com.taltator.guides.ui.fragment.LanguageFragment;
import com.taltator.guides.ui.fragment.NeedToKnowFragment;
import com.taltator.guides.ui.fragment.NeedToKnowFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static com.taltator.guides.PhrasebookTestSupport.languageDownloader;
import static com.taltator.guides.PhrasebookTestSupport.paris;
import static com.taltator.guides.PhrasebookTestSupport.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phrase search of Paris, whose French pack is downloaded, opened as a user does: the city
 * screen's drawer, need to know, the phrasebook tab, the toolbar's search action. The first chapter
 * is free; the store (no billing service here) has no purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowSearchPhraseActivityTest {

    private ActivityController<MainActivity> main;
    private ActivityController<ShowSearchPhraseActivity> screen;

    @After
    public void tearDown() {
        // The null checks let tearDown run when a test fails before an activity is built.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void thePhrasebooksSearch_findsPhrases_aFreeOnePlays_aPaidOneIsOfferedForSale() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Grants the permission so a network-state check by the app passes under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        paris(app);
        languageDownloader().downloadLanguage("Paris", "fr");
        String hello = Downloader.getAudioDir() + "fr/audio/hello.wav";
        // MediaInfo(800, 0) gives the file an 800 ms duration and no preparation delay, so the
        // shadow media player can prepare it rather than fail on an unknown source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(hello), new ShadowMediaPlayer.MediaInfo(800, 0));
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "paris", "Paris", "Europe")).setup();
        NeedToKnowFragment ntk = NeedToKnowFragmentTest.addNeedToKnow(main.get());
        TabLayout tabs = ntk.getView().findViewById(R.id.tl_ntk_tabs);
        // The TabLayout's first child is its tab strip, and child 3 of that strip is the fourth
        // tab.
        TestData.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        NeedToKnowFragmentTest.page(ntk, LanguageFragment.class);
        layout();
        TestData.tap(main.get().findViewById(R.id.action_main));
        // The intent was recorded, not started; the search screen is built from it on the next
        // lines.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ShowSearchPhraseActivity.class.getName(), opened.getComponent().getClassName());
        screen = Robolectric.buildActivity(ShowSearchPhraseActivity.class, opened).setup();
        EditText field = screen.get().findViewById(R.id.et_search_phrase);
        RecyclerView results = screen.get().findViewById(R.id.rv_search_phrase_results);

        field.setText("hello");
        layout();
        // Only the phrase matching "hello" is listed.
        assertEquals(Arrays.asList("Hello."), rowTexts(results, R.id.tv_phrase_source));
        ImageView speaker = results.getChildAt(0).findViewById(R.id.sv_phrase_speaker);
        // A phrase from the free chapter shows a visible speaker with an image.
        assertTrue(speaker.isShown() && speaker.getDrawable() != null);
        TestData.tap(results.getChildAt(0));
        layout();
        // The dialog fragment is found by its tag in the search screen's fragment manager.
        assertTrue(dialog("phrase-book-playback").getDialog().isShowing());

        field.setText("the bill");
        layout();
        assertEquals(Arrays.asList("The bill, please."), rowTexts(results, R.id.tv_phrase_source));
        // A phrase from a paid chapter shows no speaker.
        assertEquals(View.GONE, results.getChildAt(0).findViewById(R.id.sv_phrase_speaker).getVisibility());
        TestData.tap(results.getChildAt(0));
        layout();
        assertTrue(dialog("phrase-book-purchase").getDialog().isShowing());
        // The dialog only offers the pack; the French product stays unbought.
        assertFalse(GuidesApplication.getInstance().getLPBillingProcessor().isPurchased("fr"));

        field.setText("zebra");
        layout();
        assertEquals(Collections.emptyList(), rowTexts(results, R.id.tv_phrase_source));
        // A query with no match leaves the list empty and shows the empty-state text.
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.tv_search_phrase_empty).getVisibility());
    }

    private DialogFragment dialog(String tag) {
        DialogFragment fragment = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is also the failure message, so a missing dialog is named.
        assertNotNull(tag, fragment);
        return fragment;
    }

    /**
     * Advances the paused main looper by 100 ms and runs everything due in that time, so typed
     * text is handled and rows are laid out before they are read.
     */
    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
