package com.taltator.luna.ui.presenter;

import com.taltator.luna.data.api.StaticFilesAPI;
import com.taltator.luna.data.model.LunaCountry;
import com.taltator.luna.ui.presenter.LunaLoginPresenter.PresenterUI;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The select-country step: the list comes from the static-files host and is cached; without an
 * answer it comes from the cache, or the bundled list. The chosen country goes to the sign-up form.
 */
public class LunaSelectCountryHelper {

  static final String CACHE_KEY = "luna_countries";

  @Inject StaticFilesAPI staticFilesAPI;

  private final Lazy<LunaLoginPresenter> presenter;
  private List<LunaCountry> countries;
  private LunaCountry selectedCountry;
  private boolean loading;

  @Inject
  public LunaSelectCountryHelper(Lazy<LunaLoginPresenter> presenter) {
    this.presenter = presenter;
  }

  /**
   * Asks for the list unless it is here or on its way; the screen is refreshed when it is here.
   */
  public void loadCountries() {
    if (countries != null) {
      showCountries();
      return;
    }
    if (loading) {
      return;
    }
    loading = true;
    staticFilesAPI.getCountries()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<LunaCountry>>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            PresenterUI view = presenter.get().getView();
            if (view != null) {
              view.showWarning(CACHE_KEY); // cached or bundled list, posted as an event
            } else {
              loading = false;
            }
          }

          @Override
          public void onNext(List<LunaCountry> list) {
            PresenterUI view = presenter.get().getView();
            if (view != null) {
              view.showCountries(CACHE_KEY, list); // cache write
            }
            onCountriesLoaded(list);
          }
        });
  }

  /**
   * The countries open for registration, in their given order.
   */
  void onCountriesLoaded(List<LunaCountry> list) {
    loading = false;
    List<LunaCountry> open = new ArrayList<>();
    if (list != null) {
      for (LunaCountry country : list) {
        if (country != null && !country.isHiddenFromRegistration()) {
          open.add(country);
        }
      }
    }
    Collections.sort(open, new Comparator<LunaCountry>() {
      @Override
      public int compare(LunaCountry a, LunaCountry b) {
        return a.getOrdering() - b.getOrdering();
      }
    });
    countries = open;
    showCountries();
  }

  private void showCountries() {
    PresenterUI view = presenter.get().getView();
    if (view != null) {
      view.popBackStack(); // refreshes the list
      view.showProgress(); // loading ends
    }
  }

  /**
   * Null while the list is not here yet.
   */
  public List<LunaCountry> getCountries() {
    return countries;
  }

  /**
   * Takes the choice back to the sign-up form.
   */
  public void selectCountry(LunaCountry country) {
    selectedCountry = country;
    PresenterUI view = presenter.get().getView();
    if (view != null) {
      view.refreshForm(); // back
    }
  }

  public LunaCountry getSelectedCountry() {
    return selectedCountry;
  }

  public void setSelectedCountry(LunaCountry selectedCountry) {
    this.selectedCountry = selectedCountry;
  }
}
