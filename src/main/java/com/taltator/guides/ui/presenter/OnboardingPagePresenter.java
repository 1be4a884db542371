package com.taltator.guides.ui.presenter;

import javax.inject.Inject;

/**
 * Presenter of one onboarding page: which page it is.
 */
public class OnboardingPagePresenter extends BasePresenter<OnboardingPagePresenter.PresenterUI> {

    public interface PresenterUI {
        void showPage(int page);
    }

    private int page;

    @Inject
    public OnboardingPagePresenter() {
        // required empty constructor for injection
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        getUI().showPage(page);
    }
}
