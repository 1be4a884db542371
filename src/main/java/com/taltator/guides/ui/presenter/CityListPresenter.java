package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.DbDownloadSuccessEvent;
import com.taltator.guides.common.event.NavContinentsEvent;
import com.taltator.guides.common.event.ProgressEvent;
import com.taltator.guides.common.util.DbDownloadHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.data.model.NavContinent;
import com.taltator.guides.interactor.GetNavContinentsJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the city list screen (the app's home): the continent pages, the search field
 * (its query goes to the CitiesSearchPresenter shown by the search page) and the city downloads
 * the pages ask for. A finished download saves the city, so it opens from then on.
 */
public class CityListPresenter extends BasePresenter<CityListPresenter.PresenterUI> {

    public interface PresenterUI {
        void showContinents(List<NavContinent> continents);

        void showDownloadFailed(NavCity city);
    }

    private final String tag = CityListPresenter.class.getSimpleName();

    @Inject Bus bus;
    @Inject CitiesSearchPresenter citiesSearchPresenter;
    @Inject SharedPrefsCache sharedPrefsCache;
    @Inject Observable<SupportedPhrasebookCache> supportedPhrasebookObservable;

    private final List<NavContinent> continents = new ArrayList<>();
    /**
     * The cities whose download this screen started, by id.
     */
    private final Map<String, NavCity> downloads = new HashMap<>();
    private final List<Subscription> subscriptions = new ArrayList<>();
    private boolean searchOpen;

    @Inject
    public CityListPresenter() {
        // required empty constructor for injection
    }

    @Override
    public void start(boolean isViewCreated) {
        attach();
        bus.register(this);
        if (continents.isEmpty()) {
            jobManager.addJobInBackground(new GetNavContinentsJob(tag));
        } else {
            getUI().showContinents(continents);
        }
    }

    public void onDestroy() {
        detach();
        bus.unregister(this);
        // a query may have registered the search presenter without its page
        citiesSearchPresenter.onDestroy();
        for (Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
        subscriptions.clear();
    }

    public List<NavContinent> getContinents() {
        return continents;
    }

    public void onEventMainThread(NavContinentsEvent event) {
        if (TextUtil.equals(event.getTag(), tag)) {
            continents.clear();
            if (event.getNavContinents() != null) {
                continents.addAll(event.getNavContinents());
            }
            if (getUI() != null) {
                getUI().showContinents(continents);
            }
        }
    }

    public void onContinentSelected(NavContinent continent) {
        analyticsHelper.trackContinentNavigation(continent.getName());
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void openSearch() {
        searchOpen = true;
        analyticsHelper.trackCitiesSearchNavigation();
        navigator.showCitiesSearch();
    }

    public void closeSearch() {
        searchOpen = false;
        citiesSearchPresenter.search("");
        navigator.closeCitiesSearch();
    }

    public void onSearchQuery(String query) {
        citiesSearchPresenter.search(query);
    }

    /**
     * Queues the city's database, map, transit map and phrasebook downloads. This runs off the
     * main thread, as the list of phrasebooks may have to be fetched first; without that list the
     * city still downloads, only without its language pack.
     */
    public void downloadCity(final NavCity city) {
        analyticsHelper.trackCityDownload(city.getName());
        downloads.put(city.getId(), city);
        subscriptions.add(supportedPhrasebookObservable
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<SupportedPhrasebookCache>() {
                    @Override
                    public void call(SupportedPhrasebookCache supportedPhrasebookCache) {
                        DbDownloadHelper.download(jobManager, sharedPrefsCache, supportedPhrasebookCache, city);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        DbDownloadHelper.download(jobManager, sharedPrefsCache, null, city);
                    }
                }));
    }

    public void onEventMainThread(DbDownloadSuccessEvent event) {
        if (event.getNavCity() != null) {
            sharedPrefsCache.addSavedCity(event.getNavCity().getId());
        }
    }

    /**
     * 100 also ends a download whose database was already here (no success event then); -1 is a
     * failed download of a city this screen asked for.
     */
    public void onEventMainThread(ProgressEvent event) {
        NavCity city = downloads.get(event.getMessage());
        if (city == null || !TextUtil.equals(event.getTag(), "Progress")) {
            return;
        }
        if (event.getProgress() >= 100) {
            downloads.remove(city.getId());
            sharedPrefsCache.addSavedCity(city.getId());
        } else if (event.getProgress() < 0) {
            downloads.remove(city.getId());
            if (getUI() != null) {
                getUI().showDownloadFailed(city);
            }
        }
    }
}
