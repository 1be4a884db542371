package com.taltator.guides.ui.presenter;

import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.LPBillingProcessor;
import com.taltator.guides.data.cache.LanguageDownloader;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Language.Chapter;
import com.taltator.guides.data.model.Language.LanguageDataSchema;
import com.taltator.guides.data.model.Language.Section;

import javax.inject.Inject;

/**
 * Presenter of one phrasebook section: shows its phrases, playable when the section is free (its
 * chapter is the first one) or the city's phrasebook has been bought.
 */
public class LanguageSectionPresenter extends BasePresenter<LanguageSectionPresenter.PresenterUI> {

    /**
     * The chapter whose sections everyone may play; the others need the phrasebook bought.
     */
    static final int FREE_CHAPTER = 0;

    @Inject LanguageDownloader languageDownloader;

    private City city;
    private Section section;
    private LanguageDataSchema language;
    /**
     * Zero-based position of the section's chapter in the phrasebook; -1 when unknown.
     */
    private int chapterNum = -1;

    @Inject
    public LanguageSectionPresenter() {
        // required empty constructor for injection
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        if (language == null) {
            // The screen had none to hand over: read it from the pack on the device.
            language = languageDownloader.loadSchema(city.getLanguage());
        }
        getUI().showChapterName(getChapterName());
        getUI().showPhrases(section, city.getLanguage(), isUnlocked());
    }

    /**
     * A purchase made while away (the store's screen) shows on return.
     */
    public void onResume() {
        if (isAttached() && getUI() != null) {
            getUI().setUnlocked(isUnlocked());
        }
    }

    public void onPause() {
    }

    public void onDestroy() {
        detach();
    }

    public boolean isUnlocked() {
        return isUnlocked(chapterNum, city);
    }

    /**
     * Whether the phrases of the chapter at chapterNum play in the city's phrasebook.
     */
    public static boolean isUnlocked(int chapterNum, City city) {
        return chapterNum == FREE_CHAPTER || isPurchased(city);
    }

    private static boolean isPurchased(City city) {
        LPBillingProcessor billingProcessor = GuidesApplication.getInstance().getLPBillingProcessor();
        return billingProcessor != null && billingProcessor.isPurchased(city.getLanguage());
    }

    private String getChapterName() {
        if (language != null && chapterNum >= 0 && chapterNum < language.getChapters().size()) {
            Chapter chapter = language.getChapters().get(chapterNum);
            return chapter.getName();
        }
        return null;
    }

    //////////////////// GETTERS AND SETTERS //////////////////

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public void setLanguage(LanguageDataSchema language) {
        this.language = language;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public interface PresenterUI {
        void showChapterName(String chapterName);

        void showPhrases(Section section, String languageCode, boolean unlocked);

        void setUnlocked(boolean unlocked);
    }
}
