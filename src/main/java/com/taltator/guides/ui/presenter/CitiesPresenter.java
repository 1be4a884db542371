package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.event.NewCityEvent;
import com.taltator.guides.common.util.UrbanAirshipHelper;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.interactor.GetNavCitiesJob;
import com.renvinor.packagemanager.PackageManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the page of all cities: the downloaded guides first, then a section row ("-1")
 * and the cities still to get, the "Next City?" card among them, then a footer row ("-2"). Cities
 * the user asked to hear about that have become available are announced once.
 */
public class CitiesPresenter extends CitiesByContinentPresenter {

    public interface PresenterUI extends CitiesByContinentPresenter.PresenterUI {
        /**
         * These cities the user asked to be told about can now be downloaded.
         */
        void showNewCities(List<NavCity> cities);
    }

    static final String SECTION_ID = "-1";
    static final String FOOTER_ID = "-2";

    @Inject SharedPrefsCache sharedPrefsCache;
    @Inject CityDatabaseAdapter cityDatabaseAdapter;
    @Inject PackageManager packageManager;
    @Inject UrbanAirshipHelper urbanAirshipHelper;

    /**
     * The cities as loaded, without section rows.
     */
    private final List<NavCity> loadedCities = new ArrayList<>();

    @Inject
    public CitiesPresenter() {
        // required empty constructor for injection
    }

    @Override
    public void start(boolean isViewCreated) {
        super.start(isViewCreated);
        analyticsHelper.trackCitiesListScreen();
    }

    @Override
    protected void loadCities() {
        jobManager.addJobInBackground(new GetNavCitiesJob(tag));
    }

    @Override
    protected void onCitiesLoaded(List<NavCity> navCities) {
        loadedCities.clear();
        if (navCities != null) {
            loadedCities.addAll(navCities);
        }
        super.onCitiesLoaded(withSections(loadedCities));
    }

    /**
     * A finished download moves the city up among the downloaded ones.
     */
    @Override
    protected void onCityDownloaded(NavCity city) {
        city.setDownloadState(NavCity.DownloadState.DOWNLOADED);
        super.onCitiesLoaded(withSections(loadedCities));
    }

    /**
     * Downloaded cities, then (when there are both kinds) the section row, then the others, then
     * the footer row.
     */
    private static List<NavCity> withSections(List<NavCity> navCities) {
        List<NavCity> downloaded = new ArrayList<>();
        List<NavCity> others = new ArrayList<>();
        for (NavCity city : navCities) {
            if (city.getDownloadState() == NavCity.DownloadState.DOWNLOADED) {
                downloaded.add(city);
            } else {
                others.add(city);
            }
        }
        List<NavCity> rows = new ArrayList<>(downloaded);
        if (!downloaded.isEmpty() && !others.isEmpty()) {
            rows.add(row(SECTION_ID));
        }
        rows.addAll(others);
        if (!rows.isEmpty()) {
            rows.add(row(FOOTER_ID));
        }
        return rows;
    }

    private static NavCity row(String id) {
        NavCity row = new NavCity();
        row.setId(id);
        row.setName("");
        return row;
    }

    /**
     * Cities the user asked to be notified about that are now available: told once, then taken
     * off the notify list.
     */
    public void onEventMainThread(NewCityEvent event) {
        if (!TextUtil.equals(event.getTag(), tag) || event.getNavCities() == null || event.getNavCities().isEmpty()) {
            return;
        }
        for (NavCity city : event.getNavCities()) {
            sharedPrefsCache.removeNotifyCity(city.getId());
        }
        if (getUI() instanceof PresenterUI) {
            ((PresenterUI) getUI()).showNewCities(event.getNavCities());
        }
    }
}
