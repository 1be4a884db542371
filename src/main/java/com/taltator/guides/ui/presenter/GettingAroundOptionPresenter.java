/*
 * Holds a city, one getting-around narrative and its list of action strings, all set from outside
 * before start(), and passes them unchanged to the view in a single showContent call. The
 * lifecycle methods attach and detach the presenter; the car rental click is only logged.
 */
package com.taltator.guides.ui.presenter;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guidesdatasource.cities.domain.model.CityModel;
import com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * The "getting around the city" option screen: the option's narrative and its actions (car rental).
 */
public class GettingAroundOptionPresenter extends BasePresenter<GettingAroundOptionPresenter.PresenterUI> {

    public interface PresenterUI {
        void showContent(CityModel city, NarrativeModel option, ArrayList<String> actions);
    }

    private CityModel city;
    private NarrativeModel gettingAroundOption;
    private ArrayList<String> gettingAroundActions;

    /**
     * Takes the analytics helper directly; no other base field is set by this constructor.
     */
    public GettingAroundOptionPresenter(AnalyticsHelper analyticsHelper) {
        this.analyticsHelper = analyticsHelper;
    }

    public CityModel getCity() {
        return city;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public NarrativeModel getGettingAroundOption() {
        return gettingAroundOption;
    }

    public void setGettingAroundOption(NarrativeModel gettingAroundOption) {
        this.gettingAroundOption = gettingAroundOption;
    }

    public ArrayList<String> getGettingAroundActions() {
        return gettingAroundActions;
    }

    public void setGettingAroundActions(ArrayList<String> gettingAroundActions) {
        this.gettingAroundActions = gettingAroundActions;
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        // Without a view nothing is shown; the fields may still be null and are passed as they
        // are.
        if (getUI() != null) {
            getUI().showContent(city, gettingAroundOption, gettingAroundActions);
        }
    }

    public void onRentCarClicked() {
        // Logs the city name, or "null" when no city was set; nothing else happens.
        Timber.d("Car rental opened for %s", city != null ? city.getName() : null);
    }

    public void onResume() {
        attach();
    }

    public void onPause() {
        detach();
    }

    /**
     * Detaches first, then clears the view reference with attachView(null).
     */
    public void onDestroy() {
        detach();
        attachView(null);
    }
}
