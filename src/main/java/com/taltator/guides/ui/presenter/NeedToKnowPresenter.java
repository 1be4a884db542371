/*
 * Shows a city's need-to-know content: start() attaches the UI and asks it to show its content,
 * and onDestroy() detaches it. The city is only stored and returned for callers.
 */
package com.taltator.guides.ui.presenter;

import com.taltator.guides.data.model.City;

import javax.inject.Inject;

@SuppressWarnings("unused")
public class NeedToKnowPresenter extends BasePresenter<NeedToKnowPresenter.PresenterUI> {

    private City city;

    @Inject
    public NeedToKnowPresenter() {
        // required empty constructor for injection
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        getUI().showContent();
    }

    public void onPause() {

    }

    public void onStop() {

    }

    public void onDestroy() {
        detach();
    }

    //////////////////// GETTERS AND SETTERS //////////////////

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    /**
     * Implemented by the view; showContent is the only call the presenter makes.
     */
    public interface PresenterUI {
        void showContent();
    }
}
