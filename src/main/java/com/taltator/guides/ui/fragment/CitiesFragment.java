/*
 * Shows the full city list in a grid driven by CitiesPresenter. onViewCreated injects
 * dependencies, builds a NavCityAdapter tied to the presenter and set to show check marks, and
 * uses CitiesByContinentFragment's grid setup. It then attaches and starts the presenter. The
 * presenter calls back to refresh rows, start downloads through the host activity, or announce new
 * cities in a toast. Card taps and long presses go back to the presenter.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.taltator.guides.R;
import com.taltator.guides.common.Bus;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.ui.adapter.NavCityAdapter;
import com.taltator.guides.ui.presenter.CitiesPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The first page of the city list: every city guide, the downloaded ones first (with a check).
 */
public class CitiesFragment extends BaseFragment implements CitiesPresenter.PresenterUI, NavCityAdapter.ItemClickListener {

    @Inject CitiesPresenter presenter;
    @Inject Bus bus;
    @Inject DbDownloader dbDownloader;

    RecyclerView citiesList;

    NavCityAdapter adapter;

    public static CitiesFragment newInstance() {
        return new CitiesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cities;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);

        // Source 2 makes the adapter read its rows from the CitiesPresenter set on the next line,
        // not from a continent presenter.
        adapter = new NavCityAdapter(this, getActivity(), 2, dbDownloader);
        adapter.setCitiesPresenter(presenter);
        adapter.setShowCheck(true);
        adapter.setItemClickListener(this);
        // Shares the continent page's grid setup, so span sizes still come from the adapter.
        CitiesByContinentFragment.setupGrid(citiesList, adapter);

        presenter.attachView(this);
        // true only on a fresh creation; a fragment rebuilt from saved state starts the presenter
        // with false.
        presenter.start(savedInstanceState == null);
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before super tears the view down, so no further callbacks reach
        // dead views.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void showCities() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateCity(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * The host must be a CityListActivity, or this cast throws ClassCastException.
     */
    @Override
    public void downloadCity(NavCity city) {
        ((CityListActivity) getActivity()).downloadCity(city);
    }

    @Override
    public void showNewCities(List<NavCity> cities) {
        // Names are joined with ", " into the message. For cities named A and B, the toast text
        // gets "A, B"; an empty list inserts an empty string.
        List<String> names = new ArrayList<>();
        for (NavCity city : cities) {
            names.add(city.getName());
        }
        Toast.makeText(getActivity(), getString(R.string.cities_new_city_available, TextUtils.join(", ", names)),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(NavCity city) {
        presenter.onCityClick(city);
    }

    @Override
    public boolean onItemLongClick(NavCity city) {
        return presenter.onCityLongClick(city);
    }
}
