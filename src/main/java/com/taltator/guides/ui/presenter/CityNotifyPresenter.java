/*
 * Drives a city's notification toggle. It holds the selected NavCity, reads and writes that city's
 * notified flag in the injected SharedPrefsCache using the city id as key, and then tells the
 * attached PresenterUI which state to show. setCity must be called before any notify method,
 * because each one reads city.getId() and would throw a NullPointerException on a null city.
 */
package com.taltator.guides.ui.presenter;

import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;

import javax.inject.Inject;

public class CityNotifyPresenter extends BasePresenter<CityNotifyPresenter.PresenterUI> {

    public interface PresenterUI {

        void onCityUpdated();

        void showNotifyEnabled();

        void showNotifyDisabled();
    }

    private boolean notified = false;
    private NavCity city;

    @Inject
    SharedPrefsCache cache;

    @Inject
    public CityNotifyPresenter() {
    }

    @Override
    public void onStart() {
    }

    public void refreshNotify(boolean clearedCache) {
        refresh();
        ui.onCityUpdated();
    }

    public void showNotified() {
        ui.showNotifyDisabled();
    }

    public void toggleNotify() {
        // Only the not-yet-notified case writes to the cache. The other branch just shows the
        // disabled state and leaves the stored flag as it is.
        if (!isCityNotified()) {
            setNotified(true);
            ui.showNotifyEnabled();
        } else {
            ui.showNotifyDisabled();
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    public NavCity getCity() {
        return city;
    }

    public void setCity(final NavCity city) {
        this.city = city;
    }

    public boolean isCityNotified() {
        return cache.isCityNotified(city.getId());
    }

    public void setNotified(final boolean notified) {
        this.notified = notified;
        cache.setCityNotified(city.getId());
    }
}
