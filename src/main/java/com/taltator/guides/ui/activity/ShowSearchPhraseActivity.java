/*
 * Lets the user search a city's phrasebook as they type. onCreate injects the dependencies, loads
 * the language schema for the city passed in the intent and wires a PhraseAdapter to the results
 * list. Each text change, and the keyboard's search action, runs search, which scans every
 * chapter, section and phrase with findPhrases and hands the matches to the adapter. findPhrases
 * also records each match's chapter index in chapterNums, which the adapter's isUnlocked override
 * reads per phrase. The purchase state is passed at construction and refreshed in onResume, and
 * billing results go first to the app's billing processor.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.LPBillingProcessor;
import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Language.Chapter;
import com.taltator.guides.data.model.Language.LanguageDataSchema;
import com.taltator.guides.data.model.Language.Phrase;
import com.taltator.guides.data.model.Language.Section;
import com.taltator.guides.data.model.Language.TargetRepresentation;
import com.taltator.guides.ui.adapter.PhraseAdapter;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.LanguageSectionPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Searches the phrasebook of a city's language: the phrases whose English text or rendering
 * contains the words typed, listed as they are typed; a tap plays or offers the phrasebook for
 * sale as in the phrase's section.
 */
public class ShowSearchPhraseActivity extends BaseActivity {

    @Inject
    Navigator navigator;

    @Inject
    LanguageDownloader languageDownloader;

    EditText searchField;
    RecyclerView resultsList;
    TextView emptyView;

    private City city;
    private LanguageDataSchema language;
    private PhraseAdapter phraseAdapter;
    /**
     * The position of each phrase found in the phrasebook's chapters.
     */
    private final Map<Phrase, Integer> chapterNums = new HashMap<>();

    /**
     * The extra key must match the one onCreate reads back with getParcelableExtra.
     */
    public static Intent createIntent(Context context, City city) {
        Intent intent = new Intent(context, ShowSearchPhraseActivity.class);
        intent.putExtra("extra:city", city);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first because languageDownloader is used just below and navigator on
        // back press.
        getComponent().inject(this);
        setContentView(R.layout.activity_show_search_phrase);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        city = getIntent().getParcelableExtra("extra:city");
        // The schema may be null; findPhrases then returns no results for any query.
        language = languageDownloader.loadSchema(city.getLanguage());

        searchField = (EditText) findViewById(R.id.et_search_phrase);
        resultsList = (RecyclerView) findViewById(R.id.rv_search_phrase_results);
        emptyView = (TextView) findViewById(R.id.tv_search_phrase_empty);

        resultsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is only filled by search. isUnlocked looks up the chapter
        // index that findPhrases recorded for the phrase, and search stores the matches there
        // before handing them to the adapter.
        phraseAdapter = new PhraseAdapter(new ArrayList<Phrase>(), city.getLanguage(), resultsList,
                getSupportFragmentManager(), isPurchased()) {
            @Override
            protected boolean isUnlocked(Phrase phrase) {
                return LanguageSectionPresenter.isUnlocked(chapterNums.get(phrase), city);
            }
        };
        resultsList.setAdapter(phraseAdapter);

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is consumed: it is tracked and the query rerun, even
                // though the text watcher has already searched the same text. Other actions return
                // false so the default handling applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    analyticsHelper.trackPhrasebookSearch();
                    search(view.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Lists the phrases matching the query; an empty query lists none, a query that matches none
     * says so.
     */
    void search(String query) {
        ArrayList<Phrase> results = findPhrases(query);
        phraseAdapter.replacePhrases(results);
        // A blank query also yields no results but keeps the empty message hidden; only a
        // non-blank query with no match shows it.
        boolean noMatch = query.trim().length() > 0 && results.isEmpty();
        emptyView.setVisibility(noMatch ? View.VISIBLE : View.GONE);
    }

    /**
     * Phrases whose English text, natural or phonetic rendering contains every word of the query
     * (case ignored), in phrasebook order.
     */
    private ArrayList<Phrase> findPhrases(String query) {
        ArrayList<Phrase> results = new ArrayList<>();
        // Example: "  Good  Morning " becomes ["good", "morning"]; a blank query splits to a
        // single empty string, which the check below catches.
        String[] words = query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        if (language == null || words[0].isEmpty()) {
            return results;
        }
        List<Chapter> chapters = language.getChapters();
        // Chapters are walked by index so that index can be stored for each match. Map entries are
        // added or overwritten but never removed, so the map also keeps phrases from earlier
        // queries.
        for (int chapterNum = 0; chapterNum < chapters.size(); chapterNum++) {
            for (Section section : chapters.get(chapterNum).getSections()) {
                for (Phrase phrase : section.getPhrases()) {
                    if (matches(phrase, words)) {
                        results.add(phrase);
                        chapterNums.put(phrase, chapterNum);
                    }
                }
            }
        }
        return results;
    }

    private static boolean matches(Phrase phrase, String[] words) {
        // Builds one lowercase text from the English source and every target's natural and
        // phonetic forms, joined by spaces, and requires each query word to appear in it as a
        // substring. Example: words ["thank", "you"] match a phrase whose source is "Thank you";
        // ["ank"] matches it too, since words need not be whole.
        StringBuilder text = new StringBuilder(phrase.getSourceStringRepresentation());
        for (TargetRepresentation target : phrase.getTargetRepresentations()) {
            text.append(' ').append(target.getNatural()).append(' ').append(target.getPhonetic());
        }
        String haystack = text.toString().toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (!haystack.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private boolean isPurchased() {
        LPBillingProcessor billingProcessor = GuidesApplication.getInstance().getLPBillingProcessor();
        // Having no billing processor counts as not purchased.
        return billingProcessor != null && billingProcessor.isPurchased(city.getLanguage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A purchase made from a result shows once back from the store.
        phraseAdapter.setUnlocked(isPurchased());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed, so it gets the same slide animation as the back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigator.animateSlideRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LPBillingProcessor billingProcessor = GuidesApplication.getInstance().getLPBillingProcessor();
        // The billing processor gets the result first; the superclass sees it only when there is
        // no processor or the processor did not handle it.
        if (billingProcessor == null
                || !billingProcessor.getBillingProcessor().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
