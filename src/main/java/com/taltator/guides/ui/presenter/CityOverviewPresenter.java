package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.NarrativeEvent;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Narrative;
import com.taltator.guides.interactor.GetNarrativeJob;

import javax.inject.Inject;

/**
 * Presenter of the need-to-know overview page: shows the city and loads its long description
 * narrative (with the sub-narratives in their order), and opens the transit map.
 */
public class CityOverviewPresenter extends BasePresenter<CityOverviewPresenter.PresenterUI> {

  private static final String SCREEN = CityOverviewPresenter.class.getSimpleName();

  /**
   * Tag of this presenter's jobs; it includes the instance, so two overview pages never take each
   * other's narrative.
   */
  private final String tag = SCREEN + hashCode();

  @Inject SharedPrefsCache sharedPrefsCache;
  @Inject Bus bus;

  private City city;
  private boolean showFullPhoto;

  @Inject public CityOverviewPresenter() {
    // required empty constructor for injection
  }

  /**
   * Needs the city (setCity) and the UI (attachView). The photo is shown at full height only on
   * the first view of this city's overview.
   */
  @Override public void start(boolean isViewCreated) {
    attach();
    bus.register(this);
    showFullPhoto = sharedPrefsCache.isFirstView(SCREEN + city.getId());
    getUI().showCity(city);
    jobManager.addJobInBackground(new GetNarrativeJob(tag, city));
  }

  public void onEventMainThread(NarrativeEvent event) {
    // A city without a long description has nothing more to show.
    if (TextUtil.equals(event.getTag(), tag) && event.getNarrative() != null && getUI() != null) {
      getUI().showNarratives(city, event.getNarrative());
    }
  }

  public void onTransitMapClicked() {
    navigator.openTransitMap(city);
  }

  public boolean shouldShowFullPhoto() {
    return showFullPhoto;
  }

  public String getCityId() {
    return city.getId();
  }

  public void onResume() {
  }

  public void onPause() {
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
    void showCity(City city);

    void showNarratives(City city, Narrative narrative);
  }
}
