package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.DbDownloadSuccessEvent;
import com.taltator.guides.common.event.ProgressEvent;
import com.taltator.guides.common.util.UrbanAirshipHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;

import javax.inject.Inject;

/**
 * Presenter of one city's page (opened on the city list for a city id, e.g. from a push message):
 * whether its guide is here, downloading or to get, or whether it is not available yet and the
 * user asked to hear about it. Its one action opens, downloads or offers "notify me".
 */
public class CityPresenter extends BasePresenter<CityPresenter.PresenterUI> {

    public interface PresenterUI {
        void showCity(NavCity city);

        /**
         * The user asked for this city's guide: start its download.
         */
        void downloadCity(NavCity city);
    }

    @Inject SharedPrefsCache sharedPrefsCache;
    @Inject Bus bus;
    @Inject UrbanAirshipHelper urbanAirshipHelper;

    private NavCity city;

    @Inject
    public CityPresenter() {
        // required empty constructor for injection
    }

    public NavCity getCity() {
        return city;
    }

    public void setCity(NavCity city) {
        this.city = city;
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        bus.register(this);
        if (city.getDownloadState() != NavCity.DownloadState.DOWNLOADING) {
            city.setDownloadState(sharedPrefsCache.isCitySaved(city.getId())
                    ? NavCity.DownloadState.DOWNLOADED : NavCity.DownloadState.NOT_DOWNLOADED);
        }
        showCity();
    }

    public void onDestroy() {
        detach();
        bus.unregister(this);
    }

    /**
     * True when the user asked to be told once this city can be downloaded.
     */
    public boolean isNotifyCity() {
        return sharedPrefsCache.isNotifyCity(city.getId());
    }

    public void onActionClick() {
        if (city.getDownloadState() == NavCity.DownloadState.DOWNLOADED) {
            analyticsHelper.trackCityNavigation(city.getName());
            navigator.openMain(city.getId(), city.getName(),
                    city.getContinent() != null ? city.getContinent().getName() : null);
        } else if (!city.isDownloadable()) {
            analyticsHelper.trackCityNotifyMe();
            navigator.showNotifyDialog(city, 1);
        } else if (city.getDownloadState() == NavCity.DownloadState.NOT_DOWNLOADED) {
            city.setProgress(0);
            city.setDownloadState(NavCity.DownloadState.DOWNLOADING);
            showCity();
            if (getUI() != null) {
                getUI().downloadCity(city);
            }
        }
    }

    public void onEventMainThread(ProgressEvent event) {
        if (!TextUtil.equals(event.getTag(), "Progress") || !TextUtil.equals(event.getMessage(), city.getId())) {
            return;
        }
        if (event.getProgress() < 0) {
            city.setProgress(0);
            city.setDownloadState(NavCity.DownloadState.NOT_DOWNLOADED);
        } else if (event.getProgress() >= 100) {
            city.setProgress(100);
            city.setDownloadState(NavCity.DownloadState.DOWNLOADED);
        } else {
            city.setProgress(event.getProgress());
            city.setDownloadState(NavCity.DownloadState.DOWNLOADING);
        }
        showCity();
    }

    public void onEventMainThread(DbDownloadSuccessEvent event) {
        if (event.getNavCity() != null && TextUtil.equals(event.getNavCity().getId(), city.getId())) {
            city.setDownloadState(NavCity.DownloadState.DOWNLOADED);
            showCity();
        }
    }

    /**
     * Called again when the page comes back (e.g. after the "notify me" dialog).
     */
    public void showCity() {
        if (getUI() != null) {
            getUI().showCity(city);
        }
    }
}
