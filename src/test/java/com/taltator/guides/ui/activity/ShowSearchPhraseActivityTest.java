package com.taltator.guides.ui.activity;

import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static com.taltator.guides.PhrasebookTestSupport.languageDownloader;
import static com.taltator.guides.PhrasebookTestSupport.paris;
import static com.taltator.guides.PhrasebookTestSupport.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phrase search of Paris, whose French pack is downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowSearchPhraseActivityTest {

    @Test
    public void search_listsTheMatchingPhrase_andSaysSoWhenNoneMatches() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityController<ShowSearchPhraseActivity> screen = Robolectric.buildActivity(ShowSearchPhraseActivity.class,
                ShowSearchPhraseActivity.createIntent(app, paris(app)));
        languageDownloader().downloadLanguage("Paris", "fr");
        screen.setup();
        EditText field = screen.get().findViewById(R.id.et_search_phrase);
        RecyclerView results = screen.get().findViewById(R.id.rv_search_phrase_results);
        View empty = screen.get().findViewById(R.id.tv_search_phrase_empty);

        field.setText("the bill");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("The bill, please."), rowTexts(results, R.id.tv_phrase_source));
        assertEquals(View.GONE, empty.getVisibility());

        field.setText("zebra");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Collections.emptyList(), rowTexts(results, R.id.tv_phrase_source));
        assertEquals(View.VISIBLE, empty.getVisibility());
        screen.pause().stop().destroy();
    }
}
