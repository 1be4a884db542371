/*
 * Shows one phrasebook section through LanguageSectionPresenter. onViewCreated injects the fields
 * and finds the views. It hands the presenter the city and section from the arguments and the
 * chapter number and language from the host activity, then attaches and starts it. The presenter
 * answers through showChapterName, showPhrases and setUnlocked. The fragment also asks the billing
 * processor for prices on an io thread and passes resume, pause and destroy on to the presenter.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.LPBillingProcessor;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Language.Section;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.LanguageSectionActivity;
import com.taltator.guides.ui.adapter.PhraseAdapter;
import com.taltator.guides.ui.presenter.LanguageSectionPresenter;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The phrases of one phrasebook section. A tap plays a phrase, or offers the phrasebook for sale
 * when the section is not free (PhraseAdapter).
 */
public class LanguageSectionFragment extends BaseFragment implements LanguageSectionPresenter.PresenterUI {

    @Inject
    LanguageSectionPresenter presenter;

    @Inject
    SupportedPhrasebookCache supportedPhrasebookCache;

    TextView chapterNameView;
    RecyclerView phrasesList;

    private PhraseAdapter phraseAdapter;

    public static LanguageSectionFragment newInstance(City city, Section section) {
        LanguageSectionFragment fragment = new LanguageSectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra:city", city);
        args.putParcelable("extra:language_section", section);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language_section;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);

        // The views are looked up by hand; an id missing from fragment_language_section leaves the
        // field null, and the next line throws.
        chapterNameView = (TextView) view.findViewById(R.id.tv_section_chapter);
        phrasesList = (RecyclerView) view.findViewById(R.id.rv_phrases);
        phrasesList.setLayoutManager(new LinearLayoutManager(getContext()));

        presenter.setCity((City) getArguments().getParcelable("extra:city"));
        presenter.setSection((Section) getArguments().getParcelable("extra:language_section"));
        // The cast needs the host to be a LanguageSectionActivity; any other activity throws
        // ClassCastException here.
        LanguageSectionActivity activity = (LanguageSectionActivity) getActivity();
        presenter.setChapterNum(activity.getChapterNum());
        presenter.setLanguage(activity.getDataSchema());

        // The four setters run first so that city, section, chapter and language are in place when
        // start runs.
        presenter.attachView(this);
        presenter.start(savedInstanceState == null);

        preloadPrices();
    }

    /**
     * Asks the store for the phrasebooks' prices ahead of a purchase dialog (once per run; the
     * supported languages may come from the network, so off the main thread).
     */
    private void preloadPrices() {
        final LPBillingProcessor billingProcessor = GuidesApplication.getInstance().getLPBillingProcessor();
        // With no billing processor, no price request is made.
        if (billingProcessor != null) {
            // fromCallable defers loadPrices until subscribe, and subscribeOn moves it to the io
            // scheduler, so the main thread does not wait for the cache.
            Observable.fromCallable(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    billingProcessor.loadPrices(supportedPhrasebookCache);
                    return true;
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Action1<Boolean>() {
                // The result is not used; success needs nothing more.
                @Override
                public void call(Boolean loaded) {
                }
            }, new Action1<Throwable>() {
                // Without this error handler RxJava would raise OnErrorNotImplementedException on
                // failure; here the failure is only logged.
                @Override
                public void call(Throwable throwable) {
                    Timber.w("Phrasebook prices not loaded: %s", throwable.toString());
                }
            });
        }
    }

    @Override
    public void showChapterName(String chapterName) {
        chapterNameView.setText(chapterName);
        // A null name hides the view so no blank line takes space; an empty string still shows it.
        chapterNameView.setVisibility(chapterName != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPhrases(Section section, String languageCode, boolean unlocked) {
        // Each call builds a new adapter with the current unlocked state; setUnlocked later
        // changes that state on the existing adapter.
        phraseAdapter = new PhraseAdapter(section, languageCode, phrasesList, getFragmentManager(), unlocked);
        phrasesList.setAdapter(phraseAdapter);
    }

    @Override
    public void setUnlocked(boolean unlocked) {
        // Null until showPhrases has run, so an earlier setUnlocked is dropped.
        if (phraseAdapter != null) {
            phraseAdapter.setUnlocked(unlocked);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter pauses before the base class, the reverse of onResume, where it resumes
        // after.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
