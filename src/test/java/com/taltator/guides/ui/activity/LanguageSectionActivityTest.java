/*
 * Drives LanguageSectionActivity over the French phrasebook downloaded for the Paris fixture.
 * setUp downloads the language and loads its schema; each test then opens one section through
 * openSection, taps a phrase row, and finds the resulting dialog fragment by its tag through
 * dialog. The free-phrase test registers media info and a player listener before the tap, so it
 * can check the player the playback dialog creates. The paid tests check the purchase dialog or,
 * with hosts down and no active network, the offline dialog. The screen field is shared between
 * openSection, dialog and tearDown.
 */
package com.taltator.guides.ui.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.Downloader;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Language.LanguageDataSchema;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInHosts;

import static com.taltator.guides.PhrasebookTestSupport.languageDownloader;
import static com.taltator.guides.PhrasebookTestSupport.paris;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A section of the French phrasebook of Paris, opened with the intent the chapter list builds
 * (Navigator.openLanguageSection), and a tap on one of its phrases. The first chapter is free; the
 * others need the phrasebook bought, and the store (no billing service here) has no purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageSectionActivityTest {

    private Application app;
    private City paris;
    private LanguageDataSchema french;
    /**
     * Set by openSection; stays null when a test fails before opening a section, which tearDown
     * checks.
     */
    private ActivityController<LanguageSectionActivity> screen;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        paris = paris(app);
        // The download must come first: loadSchema reads what it wrote, and the recording checked
        // by the playback test only exists on disk after it.
        languageDownloader().downloadLanguage("Paris", "fr");
        french = languageDownloader().loadSchema("fr");
    }

    @After
    public void tearDown() {
        // Clears the down flag the offline test sets; it runs after every test, including failing
        // ones, so later tests see reachable hosts.
        StandInHosts.setDown(false);
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void aFreePhrase_playsItsRecordingInThePlaybackDialog() throws Exception {
        String hello = Downloader.getAudioDir() + "fr/audio/hello.wav";
        // Fails here if the download wrote no recording, rather than later at the player checks.
        assertTrue(new File(hello).isFile());
        // ShadowMediaPlayer needs media info registered for a data source before it can play it;
        // 800 is the duration in milliseconds and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(hello), new ShadowMediaPlayer.MediaInfo(800, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Registered before the tap so the player the dialog creates is captured; the size check
        // below then proves exactly one player was made.
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));

        // Chapter 0 is the free chapter, so its first row shows the speaker.
        View row = openSection(0, 0).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.sv_phrase_speaker).getVisibility());
        row.performClick();
        // Runs the work the tap posted, so the dialog fragment is attached and showing before
        // dialog looks it up.
        shadowOf(Looper.getMainLooper()).idle();

        View dialog = dialog("phrase-book-playback").getWindow().getDecorView();
        assertEquals("Hello.", text(dialog, R.id.tv_playback_source));
        assertEquals("Bonjour.", text(dialog, R.id.tv_playback_natural));
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(DataSource.toDataSource(hello), players.get(0).getDataSource());
    }

    @Test
    public void aPaidPhrase_offersThePhrasebookForSale_unpaid() throws Exception {
        // Chapter 1 is paid and nothing is purchased, so the speaker on its second row is hidden.
        View row = openSection(1, 0).getChildAt(1);
        assertEquals(View.GONE, row.findViewById(R.id.sv_phrase_speaker).getVisibility());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View dialog = dialog("phrase-book-purchase").getWindow().getDecorView();
        assertEquals("The bill, please.", text(dialog, R.id.tv_purchase_phrase));
        assertEquals("Buy the French phrasebook", text(dialog, R.id.btn_purchase_language));
        // A paid phrase must open only the purchase dialog, not playback as well.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("phrase-book-playback"));
        assertFalse(GuidesApplication.getInstance().getLPBillingProcessor().isPurchased("fr"));
    }

    @Test
    public void aPaidPhrase_offline_saysItCanBeBoughtWhenOnline() throws Exception {
        RecyclerView phrases = openSection(2, 1);
        // Connectivity is cut only after the section has loaded, so the screen is built online and
        // only the tap sees the offline state.
        StandInHosts.setDown(true);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, code that asks ConnectivityManager finds no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        phrases.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = dialog("phrase-book-openpurchasewhenonline");
        assertEquals(app.getString(R.string.phrasebook_purchase_offline_message),
                text(dialog.getWindow().getDecorView(), android.R.id.message));
        // Offline, the offline message takes the place of the purchase dialog rather than
        // appearing beside it.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("phrase-book-purchase"));
    }

    /** Opens a section as the chapter list does; its phrase list once laid out. */
    private RecyclerView openSection(int chapterNum, int sectionNum) {
        // createIntent takes the section index before the chapter index, the reverse of this
        // helper's parameter order.
        screen = Robolectric.buildActivity(LanguageSectionActivity.class, LanguageSectionActivity.createIntent(app,
                french.getChapters().get(chapterNum).getSections().get(sectionNum), paris, sectionNum, chapterNum)).setup();
        // 100 ms of main-looper time lets the adapter bind and lay out rows, so getChildAt finds
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen.get().findViewById(R.id.rv_phrases);
    }

    /** The dialog the fragment under this tag shows. */
    private Dialog dialog(String tag) {
        DialogFragment fragment = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag(tag);
        // A missing tag fails one line earlier with a NullPointerException; here the test fails if
        // the dialog exists but is not showing.
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    /**
     * Throws a ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
