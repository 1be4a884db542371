package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.LanguageEvent;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Language.LanguageDataSchema;
import com.taltator.guides.data.model.Language.Section;
import com.taltator.guides.interactor.GetLanguageJob;

import javax.inject.Inject;

/**
 * Presenter of a city's phrasebook page: loads the phrasebook of the city's language from its
 * downloaded pack (GetLanguageJob) and opens a section of it.
 */
public class LanguagePresenter extends BasePresenter<LanguagePresenter.PresenterUI> {

    /**
     * The tag of this presenter's GetLanguageJob; the LanguageEvent answering it carries it back.
     */
    private final String tag = LanguagePresenter.class.getSimpleName() + hashCode();
    /**
     * The tag LanguageDownloader posts its LanguageEvent under when a pack has been downloaded.
     */
    private static final String DOWNLOADED_TAG = "LanguageEvent";

    @Inject Bus bus;
    @Inject SharedPrefsCache sharedPrefsCache;

    private City city;
    private LanguageDataSchema language;

    @Inject
    public LanguagePresenter() {
        // required empty constructor for injection
    }

    /**
     * Shows the phrasebook at once when it is already known (after recreation), else loads it when
     * the city's language pack is on the device. Either way it listens for a pack that finishes
     * downloading.
     */
    @Override
    public void start(boolean isViewCreated) {
        attach();
        bus.register(this);
        if (language != null) {
            getUI().showLanguage(language);
        } else if (city != null && sharedPrefsCache.isLanguageSaved(city.getLanguage())) {
            loadLanguage();
        }
    }

    private void loadLanguage() {
        jobManager.addJobInBackground(new GetLanguageJob(city.getLanguage(), tag));
    }

    public void onEventMainThread(LanguageEvent event) {
        if (TextUtil.equals(event.getTag(), tag)) {
            language = event.getLanguage();
            if (getUI() != null) {
                getUI().showLanguage(language);
            }
        } else if (TextUtil.equals(event.getTag(), DOWNLOADED_TAG) && language == null && city != null) {
            // A pack finished downloading; read this city's one (a no-op answer if it was another's).
            loadLanguage();
        }
    }

    /**
     * Opens one section of the phrasebook; sectionNum and chapterNum are zero-based positions.
     */
    public void showSection(Section section, int sectionNum, int chapterNum) {
        navigator.openLanguageSection(section, city, sectionNum, chapterNum);
    }

    public void onResume() {
        bus.register(this);
    }

    public void onPause() {
    }

    public void onDestroy() {
        bus.unregister(this);
        detach();
    }

    //////////////////// GETTERS AND SETTERS //////////////////

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public LanguageDataSchema getLanguage() {
        return language;
    }

    public void setLanguage(LanguageDataSchema language) {
        this.language = language;
    }

    public interface PresenterUI {
        void attachPresenter();

        void showLanguage(LanguageDataSchema language);
    }
}
