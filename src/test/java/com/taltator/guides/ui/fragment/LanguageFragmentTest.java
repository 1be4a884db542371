/*
 * Opens the Paris phrasebook page inside the need-to-know panel of the city screen and checks what
 * it shows with and without the French pack. The pack is fetched either up front with
 * languageDownloader or, in the third test, by LanguageDownloadJob on the app's job manager while
 * the page is open. chapters() waits for the list's adapter and then lays out, so rows are read
 * after the pack has been read. Tapping a chapter expands its sections in the same list. Tapping a
 * section starts LanguageSectionActivity, which is built from the recorded intent.
 */
package com.taltator.guides.ui.fragment;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.Downloader;
import com.taltator.guides.data.model.City;
import com.taltator.guides.interactor.LanguageDownloadJob;
import com.taltator.guides.ui.activity.LanguageSectionActivity;
import com.taltator.guides.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import static com.taltator.guides.PhrasebookTestSupport.languageDownloader;
import static com.taltator.guides.PhrasebookTestSupport.paris;
import static com.taltator.guides.PhrasebookTestSupport.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phrasebook page of Paris, opened as a user does: the city screen's drawer, need to know, its
 * last page.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageFragmentTest {

    private Application app;
    /**
     * Seeded by paris(app) before every test.
     */
    private City paris;
    private ActivityController<MainActivity> host;
    /**
     * The language page's root view, a NestedScrollView as the cast in the third test shows.
     */
    private View page;
    /**
     * Built only by the test that opens a section.
     */
    private ActivityController<LanguageSectionActivity> section;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        paris = paris(app);
    }

    @After
    public void tearDown() {
        if (section != null) {
            section.pause().stop().destroy();
        }
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void phrasebookPage_greetsInTheCitysLanguage_andListsThePacksChapters() throws Exception {
        languageDownloader().downloadLanguage("Paris", "fr");
        openPage();
        RecyclerView chapters = chapters();
        assertEquals(Arrays.asList("Basics", "Eating Out", "Getting Around"), rowTexts(chapters, R.id.tv_chapter_name));
        // With the French pack present, the greeting is in French.
        assertEquals("Bonjour, Paris!", text(R.id.tvTitleText));
        // The intro text is also the failure message.
        assertTrue(text(R.id.tvIntroText), text(R.id.tvIntroText).contains("French"));
        // Opening the page sets the phrasebook-opened flag in the shared preferences cache.
        assertTrue(GuidesApplication.getInstance().getSharedPrefsCache().isPhrasebookOpened());
    }

    @Test
    public void aSectionOfAChapter_opensWithItsPhrases() throws Exception {
        languageDownloader().downloadLanguage("Paris", "fr");
        openPage();
        RecyclerView chapters = chapters();
        // Row 1 is Eating Out; tapping it expands its sections below it.
        chapters.getChildAt(1).performClick();
        layout();
        // The expanded chapter's sections now appear in the same list.
        assertEquals(Arrays.asList("Ordering", "Drinks"), rowTexts(chapters, R.id.tv_section_name));
        // With Basics at 0 and Eating Out at 1, row 2 is Eating Out's first section, Ordering.
        chapters.getChildAt(2).performClick();

        Intent opened = shadowOf(host.get()).getNextStartedActivity();
        section = Robolectric.buildActivity(LanguageSectionActivity.class, opened).setup();
        layout();
        RecyclerView phrases = section.get().findViewById(R.id.rv_phrases);
        assertEquals("Ordering", ((TextView) section.get().findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("Eating Out", ((TextView) section.get().findViewById(R.id.tv_section_chapter)).getText().toString());
        assertEquals(Arrays.asList("A table for two, please.", "The bill, please."), rowTexts(phrases, R.id.tv_phrase_source));
    }

    @Test
    public void aPackDownloadedWhileThePageIsOpen_showsItsChapters() throws Exception {
        // The pack file stays in the audio directory between tests, so it is deleted to start with
        // no French phrases.
        new File(Downloader.getAudioDir() + "fr/fr.json").delete(); // an earlier test's pack
        openPage();
        // Without a pack the greeting is in English.
        assertEquals("Hello, Paris!", text(R.id.tvTitleText));
        // another city's pack comes first: still no phrasebook here, and "Report an issue" can be tapped
        JobManager jobs = GuidesApplication.getInstance().getApplicationModule().provideJobManager();
        jobs.addJobInBackground(new LanguageDownloadJob("Tokyo", "ja"));
        // The Tokyo job gives Paris no chapters.
        assertEquals(0, chapters().getChildCount());
        ((NestedScrollView) page).fullScroll(View.FOCUS_DOWN);
        layout();
        TestData.tap(page.findViewById(R.id.tvReportIssue));
        // Downloads the French pack while the page is open.
        jobs.addJobInBackground(new LanguageDownloadJob("Paris", "fr"));
        // The greeting switching to French shows the page has picked up the pack.
        TestData.waitFor(() -> "Bonjour, Paris!".equals(text(R.id.tvTitleText)));
        RecyclerView chapters = chapters();
        assertEquals(Arrays.asList("Basics", "Eating Out", "Getting Around"), rowTexts(chapters, R.id.tv_chapter_name));
        // the pack is saved by then: its sections open
        chapters.getChildAt(0).performClick();
        layout();
        chapters.getChildAt(1).performClick();
        assertEquals(LanguageSectionActivity.class.getName(),
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the phrasebook page from the city screen's drawer. */
    private void openPage() throws Exception {
        host = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "paris", "Paris", "Europe")).setup();
        NeedToKnowFragment ntk = NeedToKnowFragmentTest.addNeedToKnow(host.get());
        ((ViewPager) ntk.getView().findViewById(R.id.vp_ntk_pages)).setCurrentItem(3, false);
        // Waits for the LanguageFragment page and keeps its root view.
        page = NeedToKnowFragmentTest.page(ntk, LanguageFragment.class);
    }

    /** The chapter list, once the page has read the pack (a job) and laid it out. */
    private RecyclerView chapters() throws Exception {
        RecyclerView chapters = page.findViewById(R.id.rvChapters);
        // Polls, because the adapter is set after a background job.
        TestData.waitFor(() -> chapters.getAdapter() != null);
        layout();
        return chapters;
    }

    private void layout() {
        // Advances the main looper by 100 ms, so layout and click work due in that time runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
