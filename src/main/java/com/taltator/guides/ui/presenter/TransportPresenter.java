package com.taltator.guides.ui.presenter;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.event.TransportEvent;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Narrative;
import com.taltator.guides.interactor.GetTransportJob;

import javax.inject.Inject;

/**
 * Presenter of the need-to-know transport page: loads the city's "Transport" narrative.
 */
public class TransportPresenter extends BasePresenter<TransportPresenter.PresenterUI> {

  /**
   * Tag of this presenter's jobs; it includes the instance, so only this page takes the answer.
   */
  private final String tag = TransportPresenter.class.getSimpleName() + hashCode();

  @Inject Bus bus;

  private City city;

  @Inject public TransportPresenter() {
    // required empty constructor for injection
  }

  @Override public void start(boolean isViewCreated) {
    attach();
    bus.register(this);
    jobManager.addJobInBackground(new GetTransportJob(tag, city.getId()));
  }

  public void onEventMainThread(TransportEvent event) {
    if (TextUtil.equals(event.getTag(), tag) && getUI() != null) {
      getUI().clearContent();
      // A city without a transport narrative leaves the page empty.
      if (event.getNarrative() != null) {
        getUI().showTransport(event.getNarrative());
      }
    }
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
    void showTransport(Narrative narrative);

    void clearContent();
  }
}
