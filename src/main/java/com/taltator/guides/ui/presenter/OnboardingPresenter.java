package com.taltator.guides.ui.presenter;

import android.app.Activity;

import com.taltator.guides.R;
import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.SharedPrefsCache;

import javax.inject.Inject;

/**
 * Presenter of the onboarding shown on the first run: a few pages the user swipes or steps through
 * ("Next"), or skips. Finishing or skipping turns the onboarding off and opens the city list.
 */
public class OnboardingPresenter extends BasePresenter<OnboardingPresenter.PresenterUI> {

    public interface PresenterUI {
        void showPage(int page);

        /**
         * The step button reads "Get started" on the last page and "Next" before it.
         */
        void showLastPage(boolean lastPage);
    }

    @Inject Bus bus;
    @Inject SharedPrefsCache sharedPrefsCache;
    @Inject Activity activity;

    private int page;

    @Inject
    public OnboardingPresenter() {
        // required empty constructor for injection
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        if (isViewCreated) {
            analyticsHelper.trackOnboardingScreen();
        }
        onPageSelected(page);
    }

    public int getPageCount() {
        return activity.getResources().getStringArray(R.array.onboarding_titles).length;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void onPageSelected(int page) {
        this.page = page;
        analyticsHelper.trackOnboardingPage(activity.getResources().getStringArray(R.array.onboarding_titles)[page]);
        getUI().showLastPage(page == getPageCount() - 1);
    }

    public void onNextClicked() {
        if (page < getPageCount() - 1) {
            getUI().showPage(page + 1);
        } else {
            finishOnboarding();
        }
    }

    public void onSkipClicked() {
        analyticsHelper.trackOnboardingSkip();
        finishOnboarding();
    }

    private void finishOnboarding() {
        detach();
        // also after the onboarding was asked for again (settings), it is not shown once more
        sharedPrefsCache.setShowOnboarding(false);
        navigator.openCityList();
    }
}
