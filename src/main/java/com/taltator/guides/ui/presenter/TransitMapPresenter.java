package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.TransitMapEvent;
import com.taltator.guides.data.model.City;
import com.taltator.guides.interactor.GetTransitMapJob;

import javax.inject.Inject;

/**
 * Presenter of the transit map screen: gets the city's transit map image (downloaded once, then
 * kept in the app's files; the map id is the city id) and shows it.
 */
public class TransitMapPresenter extends BasePresenter<TransitMapPresenter.PresenterUI> {

  @Inject Bus bus;

  private City city;

  @Inject public TransitMapPresenter() {
    // required empty constructor for injection
  }

  @Override public void start(boolean isViewCreated) {
    attach();
    bus.register(this);
    analyticsHelper.trackNtkTransitMapScreen();
    getUI().showLoading();
    // GetTransitMapJob tags its answer with the map id.
    jobManager.addJobInBackground(new GetTransitMapJob(city.getId()));
  }

  public void onEventMainThread(TransitMapEvent event) {
    if (TextUtil.equals(event.getTag(), city.getId()) && getUI() != null) {
      getUI().showTransitMap(event.getMapUrl());
    }
  }

  public void onDestroy() {
    bus.unregister(this);
    detach();
  }

  //////////////////// GETTERS AND SETTERS //////////////////

  public City getCity() {
    return city;
  }

  public void setCity(City city) {
    this.city = city;
  }

  public interface PresenterUI {
    void showLoading();

    /**
     * @param path the map image file
     */
    void showTransitMap(String path);
  }
}
