/*
 * Shows a city's phrasebook: a greeting title, an intro line, an expandable list of chapters, and
 * a link that opens a support conversation about content problems. onViewCreated injects
 * dependencies, hands the city from the arguments (and any saved phrasebook from the state bundle)
 * to the presenter, and then starts it. showLanguage, the PresenterUI callback, receives the
 * phrasebook, rebuilds the chapter adapter and refreshes both texts. The language field is this
 * fragment's copy of what showLanguage last received, while onSaveInstanceState saves the
 * presenter's copy; the attach, resume, pause and destroy calls on the presenter follow the
 * fragment lifecycle.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.helpshift.support.Callable;
import com.helpshift.support.Support;
import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Language.Chapter;
import com.taltator.guides.data.model.Language.ChapterDataHolder;
import com.taltator.guides.data.model.Language.LanguageDataSchema;
import com.taltator.guides.data.model.Language.Phrase;
import com.taltator.guides.data.model.Language.Section;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.adapter.ChapterAdapter;
import com.taltator.guides.ui.presenter.LanguagePresenter;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class LanguageFragment extends BaseFragment implements LanguagePresenter.PresenterUI {
    @Inject
    NavCityCache navCityCache;
    @Inject
    SharedPrefsCache sharedPrefsCache;

    @Inject
    LayoutInflater layoutInflater;

    @Inject
    LanguagePresenter presenter;

    LinearLayout rootLayout;
    TextView titleText;
    TextView introText;
    TextView reportIssueView;
    RecyclerView chaptersList;

    /**
     * Set only by showLanguage and null until then; showIntroTexts and the report-issue click both
     * check it before use.
     */
    LanguageDataSchema language;

    /**
     * A new adapter is built on every showLanguage call; the existing one is never updated in
     * place.
     */
    private ChapterAdapter chapterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);

        // Runs before the presenter starts, so the presenter already holds the city, and after a
        // recreation the saved phrasebook, when start is called.
        restoreState(savedInstanceState);

        presenter.attachView(this);
        // Passes true only on a first creation; after a recreation the presenter was given the
        // saved phrasebook in restoreState.
        presenter.start(savedInstanceState == null);

        // The language field is still null here unless showLanguage already ran during start, so
        // usually only the title is set, with the English greeting.
        showIntroTexts();
    }

    /**
     * The greeting title and the intro line. On a first open the phrasebook is still loading, so
     * this runs again from showLanguage once it is there.
     */
    private void showIntroTexts() {
        // Use the phrasebook's translation of the first "Hello." phrase, falling back to English
        String helloString = "Hello";
        if (language != null) {
            // The label lets a match leave all three nested loops at once, so the first matching
            // phrase in chapter, section, phrase order wins.
            search:
            for (Chapter chapter : language.getChapters()) {
                for (Section section : chapter.getSections()) {
                    for (Phrase phrase : section.getPhrases()) {
                        // The match ignores case but needs the trailing full stop, so "hello."
                        // matches while "Hello" or "Hello!" do not.
                        if (phrase.getSourceStringRepresentation().equalsIgnoreCase("Hello.")) {
                            helloString = phrase.getTargetRepresentations().get(0).getNatural();
                            // Removes every full stop, e.g. a natural form "Hola." becomes "Hola",
                            // so the greeting fits into the title format.
                            helloString = helloString.replaceAll("\\.", "");
                            break search;
                        }
                    }
                }
            }
        }

        // The title format takes the greeting and then the city name; the city was set on the
        // presenter from the arguments in restoreState.
        String titleTextString = String.format(getResources().getString(R.string.language_title_text), helloString, presenter.getCity().getName());
        titleText.setText(titleTextString);
        // The language name is known only once the phrasebook is loaded (null on a first open).
        if (language != null) {
            String introTextString = String.format(getResources().getString(R.string.language_intro_text), presenter.getCity().getName(), language.getName());
            introText.setText(introTextString);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter's phrasebook rather than the language field; restoreState reads it
        // back under the same key.
        outState.putParcelable("extra:language", presenter.getLanguage());
    }

    private void restoreState(Bundle savedInstanceState) {
        // The city is read from the arguments on every creation, so whoever creates this fragment
        // must supply it under "extra:city".
        presenter.setCity((City) getArguments().getParcelable("extra:city"));
        if (savedInstanceState != null) {
            presenter.setLanguage((LanguageDataSchema) savedInstanceState.getParcelable("extra:language"));
        }
    }

    @Override
    public void attachPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void showLanguage(LanguageDataSchema language) {
        this.language = language;
        // Whether the city's language is marked saved is read once here and passed to the adapter;
        // a later change takes effect only when showLanguage runs again.
        final boolean isSaved = GuidesApplication.getInstance().getSharedPrefsCache().isLanguageSaved(presenter.getCity().getLanguage());
        // With a null language this list stays empty, so the adapter shows no chapters.
        ArrayList chapters = new ArrayList<>();

        if (this.language != null) {
            // Chapters are numbered from zero in phrasebook order; e.g. the third chapter gets
            // parent number 2.
            int parentNumber = 0;
            for (final Chapter chapter : this.language.getChapters()) {
                ChapterDataHolder chapterDataHolder = new ChapterDataHolder();
                chapterDataHolder.setParentText(chapter.getName());
                chapterDataHolder.setIcon(chapter.getIcon());
                // Every chapter starts collapsed, and each holder's child items are that chapter's
                // sections.
                chapterDataHolder.setInitiallyExpanded(false);
                chapterDataHolder.setParentNumber(parentNumber);
                chapterDataHolder.setChildItemList(chapter.getSections());
                chapters.add(chapterDataHolder);
                parentNumber++;
            }
        }

        chapterAdapter = new ChapterAdapter(getContext(), chapters, presenter.getCity().getLanguage(), presenter, chaptersList, isSaved);
        chaptersList.setHasFixedSize(false);
        chaptersList.setNestedScrollingEnabled(false);
        chaptersList.setAdapter(chapterAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        // Auto-measure, together with the variable size and disabled nested scrolling set above,
        // lets the list size itself from its items as chapters expand and collapse.
        mLayoutManager.setAutoMeasureEnabled(true);
        chaptersList.setLayoutManager(mLayoutManager);

        // The click listener is set each time data arrives; the listener reads the language field
        // at the time of the click, not at this point.
        setupReportIssueClick();
        showIntroTexts();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag only ever goes from false to true, the first time this page becomes visible.
        // A pager may show a page it has just made, before onViewCreated injects the fields, so the
        // app's cache is read here.
        SharedPrefsCache sharedPrefsCache = GuidesApplication.getInstance().getSharedPrefsCache();
        if (isVisibleToUser
                && !sharedPrefsCache.isPhrasebookOpened()) {
            sharedPrefsCache.setPhrasebookOpened(true);
        }
    }

    @Override
    public void onResume() {
        // Re-attaches this view before the presenter resumes, so the presenter holds this view
        // again whenever the fragment resumes.
        presenter.attachView(this);
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the fragment's own pause runs.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private void setupReportIssueClick() {
        reportIssueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Each tap logs a report event with the city name before the conversation opens.
                analyticsHelper.trackPoiReportIssue(presenter.getCity().getName());
                String prefillText = "\nPlease provide a description of the phrase book issue for: " + presenter.getCity().getName();
                final HashMap<String, Object> config = new HashMap<>();
                // The config carries only the prefill text, which names the city so the report
                // identifies the phrasebook.
                config.put("conversationPrefillText", prefillText);

                final String[] tags = {"guides-content-issue-reported"};
                final HashMap metadata = new HashMap();
                // The product identifier is added only once a phrasebook has loaded; the tag is
                // added every time.
                if (language != null) {
                    metadata.put("phrasebook-product-identifier", language.getProductIdentifier());
                }
                metadata.put("hs-tags", tags);

                // The metadata callback is set on Support right before the conversation opens, so
                // it returns the metadata built for this tap.
                Support.setMetadataCallback(createMetadataCallback(metadata));
                Support.showConversation(getActivity(), config);
            }
        });
    }

    /**
     * Static so that the callback holds only the map and not the fragment; call returns the same
     * map instance on every call.
     */
    private static Callable createMetadataCallback(final HashMap metadata) {
        return new Callable() {
            @Override
            public HashMap call() {
                return metadata;
            }
        };
    }
}
