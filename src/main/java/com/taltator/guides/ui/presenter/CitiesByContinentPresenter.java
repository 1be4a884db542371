package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.DbDownloadSuccessEvent;
import com.taltator.guides.common.event.NavCitiesEvent;
import com.taltator.guides.common.event.ProgressEvent;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.interactor.GetNavCitiesByContinentJob;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of one page of city cards: the cities of one continent. A tap opens a downloaded city,
 * starts the download of an available one, and offers the "notify me" dialog for one that is not
 * available yet. Download progress (ProgressEvent "Progress", message = city id) and completion
 * move the card's state along.
 */
public class CitiesByContinentPresenter extends BasePresenter<CitiesByContinentPresenter.PresenterUI> {

    public interface PresenterUI {
        /**
         * The city list changed as a whole.
         */
        void showCities();

        /**
         * The card at position changed its state or progress.
         */
        void updateCity(int position);

        /**
         * The user asked for this city's guide: start its download.
         */
        void downloadCity(NavCity city);
    }

    /**
     * Name of the placeholder card the city list ends with.
     */
    public static final String NEXT_CITY = "Next City?";
    static final String PROGRESS_TAG = "Progress";

    /**
     * Per instance, so each page only takes the answers to its own jobs.
     */
    protected final String tag = getClass().getSimpleName() + "@" + System.identityHashCode(this);

    @Inject Bus bus;

    private String continentId;
    private String continentName;
    protected final List<NavCity> cities = new ArrayList<>();
    protected boolean loaded;

    @Inject
    public CitiesByContinentPresenter() {
        // required empty constructor for injection
    }

    public void setContinent(String continentId, String continentName) {
        this.continentId = continentId;
        this.continentName = continentName;
    }

    public String getContinentName() {
        return continentName;
    }

    /**
     * The rows the adapter shows. Never null.
     */
    public List<NavCity> getCities() {
        return cities;
    }

    /**
     * True once the first answer has come in.
     */
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        bus.register(this);
        if (!loaded) {
            loadCities();
        } else if (getUI() != null) {
            getUI().showCities();
        }
    }

    protected void loadCities() {
        jobManager.addJobInBackground(new GetNavCitiesByContinentJob(tag, continentId));
    }

    public void onDestroy() {
        detach();
        bus.unregister(this);
    }

    public void onEventMainThread(NavCitiesEvent event) {
        if (TextUtil.equals(event.getTag(), tag)) {
            onCitiesLoaded(event.getNavCities());
        }
    }

    /**
     * Takes the loaded cities as the rows.
     */
    protected void onCitiesLoaded(List<NavCity> loadedCities) {
        loaded = true;
        cities.clear();
        if (loadedCities != null) {
            cities.addAll(loadedCities);
        }
        if (getUI() != null) {
            getUI().showCities();
        }
    }

    /**
     * Progress 0..99 shows on the card; 100 is a finished (or already present) database; -1 is a
     * failed download, which puts the card back to "not downloaded".
     */
    public void onEventMainThread(ProgressEvent event) {
        if (!TextUtil.equals(event.getTag(), PROGRESS_TAG)) {
            return;
        }
        int position = indexOf(event.getMessage());
        if (position < 0) {
            return;
        }
        NavCity city = cities.get(position);
        int progress = event.getProgress();
        if (progress < 0) {
            city.setProgress(0);
            city.setDownloadState(NavCity.DownloadState.NOT_DOWNLOADED);
        } else if (progress >= 100) {
            city.setProgress(100);
            onCityDownloaded(city);
            return;
        } else if (city.getDownloadState() != NavCity.DownloadState.DOWNLOADED) {
            city.setProgress(progress);
            city.setDownloadState(NavCity.DownloadState.DOWNLOADING);
        }
        if (getUI() != null) {
            getUI().updateCity(position);
        }
    }

    public void onEventMainThread(DbDownloadSuccessEvent event) {
        if (event.getNavCity() == null) {
            return;
        }
        int position = indexOf(event.getNavCity().getId());
        if (position >= 0) {
            onCityDownloaded(cities.get(position));
        }
    }

    /**
     * Marks the city downloaded and shows it.
     */
    protected void onCityDownloaded(NavCity city) {
        city.setDownloadState(NavCity.DownloadState.DOWNLOADED);
        int position = cities.indexOf(city);
        if (getUI() != null && position >= 0) {
            getUI().updateCity(position);
        }
    }

    public void onCityClick(NavCity city) {
        if (TextUtil.equals(city.getName(), NEXT_CITY)) {
            // the placeholder card: vote for the next city
            analyticsHelper.trackCityNotifyMe();
            navigator.showNotifyDialog(city, 0);
        } else if (city.getDownloadState() == NavCity.DownloadState.DOWNLOADED) {
            analyticsHelper.trackCityNavigation(city.getName());
            navigator.openMain(city.getId(), city.getName(),
                    city.getContinent() != null ? city.getContinent().getName() : continentName);
        } else if (!city.isDownloadable()) {
            // not available yet: ask whether to be told when it is
            analyticsHelper.trackCityNotifyMe();
            navigator.showNotifyDialog(city, 1);
        } else if (city.getDownloadState() == NavCity.DownloadState.NOT_DOWNLOADED) {
            city.setProgress(0);
            city.setDownloadState(NavCity.DownloadState.DOWNLOADING);
            if (getUI() != null) {
                int position = cities.indexOf(city);
                if (position >= 0) {
                    getUI().updateCity(position);
                }
                getUI().downloadCity(city);
            }
        }
    }

    /**
     * A long press is only counted; it does nothing more.
     */
    public boolean onCityLongClick(NavCity city) {
        analyticsHelper.trackCityLongPress(city.getName());
        return false;
    }

    protected int indexOf(String cityId) {
        if (cityId == null) {
            return -1;
        }
        for (int i = 0; i < cities.size(); i++) {
            if (TextUtil.equals(cities.get(i).getId(), cityId)) {
                return i;
            }
        }
        return -1;
    }
}
