/*
 * Drives the city screen: on start it registers on the event bus and either queues a background
 * job to fetch the city by id or, if a city was already set, redraws from it. The job's CityEvent
 * and the later image job's ImageEvent come back on the bus, and each is accepted only when its
 * tag matches this instance. Redrawing shows the title, requests the image, prints the city's
 * local time and shows the tab chosen by tabIndex. Page, search and action calls reach the
 * discover presenter only while that tab is selected.
 */
package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.CityEvent;
import com.taltator.guides.common.event.ImageEvent;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Image;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.interactor.GetCityByIdJob;
import com.taltator.guides.interactor.GetImageByParentIdJob;

import io.branch.indexing.BranchUniversalObject;

import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

/**
 * Presenter for the main city screen: loads the city and shows its discover, map and favorites tabs
 */
@SuppressWarnings("unused")
public class MainPresenter extends BasePresenter<MainPresenter.PresenterUI> {
    /**
     * Base of the tags for city and image jobs. Both tags add this instance, so each
     * MainPresenter claims only its own responses.
     */
    private final String tag = MainPresenter.class.getSimpleName();

    /**
     * Null until setCity or a CityEvent provides it; start, onActionClick and onShare test it to
     * choose between loading and acting.
     */
    private City city;
    /**
     * Only read by loadCity, so it must be set before start when no city was given.
     */
    private String cityId;
    private String screenName;
    private String continentName;

    /**
     * 0 shows discover, 1 the map and 2 favorites; any other value shows no tab.
     */
    private int tabIndex = 0;

    @Inject Bus bus;
    @Inject DiscoverPresenter discoverPresenter;
    @Inject FavoritesPresenter favoritesPresenter;
    @Inject NavCityCache navCityCache;

    /**
     * For a city time of 15:05 these print "3:05" and "PM"; the US locale keeps the marker text
     * the same whatever the device language.
     */
    DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("h:mm");
    DateTimeFormatter amPmFormatter = DateTimeFormat.forPattern("aa").withLocale(Locale.US);

    @Inject
    public MainPresenter() {
        // required empty constructor for injection
    }

    @Override
    public void start(boolean isViewCreated) {
        // The UI is attached before the first getUI() call, and the bus registration comes before
        // the job is queued, so the response event can reach this presenter.
        attach();
        bus.register(this);
        AnalyticsHelper.setCityName(screenName);
        AnalyticsHelper.setContinentName(continentName);
        getUI().hideLoading();
        if (city == null) {
            // load it before proceeding
            loadCity();
        } else {
            // A city given through setCity skips the fetch and is drawn at once.
            refreshCity();
        }
    }

    private void loadCity() {
        jobManager.addJobInBackground(new GetCityByIdJob(tag + this, cityId));
    }

    /**
     * Unlike setTabIndex, this redraws the tabs immediately.
     */
    public void selectTab(int tabIndex) {
        this.tabIndex = tabIndex;
        showTab();
    }

    public void onEventMainThread(CityEvent event) {
        if (TextUtil.equals(event.getTag(), tag + this)) { //check tag to process only this presenter's responses
            city = event.getCity();
            setCity(city);
            // The continent name is copied onto the loaded city. The Branch view is registered
            // only when the nav city cache holds an entry for this city and that entry has a
            // universal object.
            city.setContinentName(continentName);
            refreshCity();

            //check for Branch universal objects
            if (navCityCache != null) {
                NavCity navCity = navCityCache.loadCity(city.getId());
                if (navCity != null) {
                    BranchUniversalObject branchUniversalObject = navCity.getBranchUniversalObject();
                    if(branchUniversalObject != null) {
                        branchUniversalObject.registerView();
                    }
                } else {
                    Timber.d("Branch could not obtain universal object for city ");
                }
            }
        }
    }

    private void loadImage() {
        // The tag includes this instance, so two MainPresenters never take each other's image.
        // The city's id is passed as both ids (cityId is not set when the city came in through
        // setCity).
        jobManager.addJobInBackground(new GetImageByParentIdJob(tag + this, city.getId(), city.getId()));
    }

    public void onEventMainThread(ImageEvent event) {
        // Events without an image are ignored, which leaves any image already shown in place.
        if (TextUtil.equals(event.getTag(), tag + this) && event.getImage() != null) { //check tag to process only this presenter's responses
            getUI().showImage(event.getImage());
        }
    }

    /**
     * Needs city to be non-null; each call queues a new image job.
     */
    private void refreshCity() {
        getUI().showTitle(city.getName());
        loadImage();
        updateTime();
        showTab();
    }

    /**
     * Does nothing until a city is present; the time is taken in the city's own zone, not the
     * device's.
     */
    public void updateTime() {
        if (city != null) {
            DateTimeZone timeZone = DateTimeZone.forID(city.getTimezone());
            if (timeZone != null) {
                DateTime now = new DateTime(timeZone);
                getUI().showDates(timeFormatter.print(now), amPmFormatter.print(now));
            }
        }
    }

    private void showTab() {
        // Tabs are cleared and loading is turned off before the chosen tab is shown.
        getUI().clearTabs();
        getUI().setLoading(false);
        switch (tabIndex) {
            case 0:
                getUI().showDiscoverTab();
                break;
            case 1:
                getUI().showMapTab();
                break;
            case 2:
                getUI().showFavoritesTab();
                break;
        }
    }

    public void onActionClick() {
        // With no city nothing happens, not even analytics; on the favorites tab only the view
        // refresh runs.
        if (city != null) {
            analyticsHelper.trackDiscoverSearchNavigation();
            getUI().refreshView();
            if (tabIndex == 0) {
                discoverPresenter.onActionClick();
            } else if (tabIndex == 1) {
                getUI().showMapControls();
            }
        }
    }

    /**
     * This and the next two calls reach the discover presenter only while tab 0 is selected; on
     * other tabs they are dropped.
     */
    public void onPageShown() {
        if (tabIndex == 0) {
            discoverPresenter.onPageShown();
        }
    }

    public void onPageHidden() {
        if (tabIndex == 0) {
            discoverPresenter.onPageHidden();
        }
    }

    public void onShare() {
        if (city != null) {
            analyticsHelper.trackDiscoverCategoryFilterNavigation();
            // Opens the filter screen on the discover tab's current category filter.
            navigator.openFilter(city, discoverPresenter.getCategoryFilter());
        }
    }

    public void onSearchQuery(String query) {
        if (tabIndex == 0) {
            discoverPresenter.onSearchQuery(query);
        }
    }

    public void onFavoritesChanged() {
        // Runs whatever tab is selected.
        favoritesPresenter.refresh();
    }

    public void trackScreen() {
        // Sets the same analytics names that start sets.
        AnalyticsHelper.setCityName(screenName);
        AnalyticsHelper.setContinentName(continentName);
    }

    public void onStop() {
       // nothing needed here yet
    }

    public void onDestroy() {
        // Stops city and image events from reaching this presenter after it is destroyed.
        bus.unregister(this);
    }

    /////////GETTERS AND SETTERS///////////////

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * Implemented by the view; the presenter drives the whole screen through these calls.
     */
    public interface PresenterUI {
        void showImage(Image mainImage);
        void showDates(String time, String amPm);
        void setLoading(boolean loading);
        void showTitle(String cityName);
        void hideLoading();
        void showDiscoverTab();
        void showFavoritesTab();
        void showMapControls();
        void showMapTab();
        void clearTabs();
        void refreshView();
    }
}
