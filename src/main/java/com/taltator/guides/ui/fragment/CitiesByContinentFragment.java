/*
 * Shows one continent's cities as a grid driven by CitiesByContinentPresenter. newInstance puts
 * the continent id and name into the fragment's arguments. onViewCreated injects dependencies,
 * passes the continent to the presenter, builds a NavCityAdapter tied to both the presenter and
 * this fragment, lays it out, then attaches and starts the presenter. The presenter calls back
 * through PresenterUI to refresh or download, and card clicks go back to the presenter.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltator.guides.R;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.ui.adapter.NavCityAdapter;
import com.taltator.guides.ui.presenter.CitiesByContinentPresenter;

import javax.inject.Inject;

/**
 * A page of the city list: the city cards of one continent.
 */
public class CitiesByContinentFragment extends BaseFragment
        implements CitiesByContinentPresenter.PresenterUI, NavCityAdapter.ItemClickListener {

    /**
     * Package-private argument keys, readable only through the arguments bundle written in
     * newInstance.
     */
    static final String EXTRA_CONTINENT_ID = "extra:continent_id";
    static final String EXTRA_CONTINENT_NAME = "extra:continent_name";

    @Inject CitiesByContinentPresenter presenter;
    @Inject DbDownloader dbDownloader;

    RecyclerView citiesList;

    NavCityAdapter adapter;

    public static CitiesByContinentFragment newInstance(String continentId, String continentName) {
        CitiesByContinentFragment fragment = new CitiesByContinentFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTINENT_ID, continentId);
        args.putString(EXTRA_CONTINENT_NAME, continentName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cities;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);

        // Arguments exist only when the fragment was built by newInstance; otherwise
        // getArguments() is null and this line throws. A missing key hands the presenter a null id
        // or name.
        presenter.setContinent(getArguments().getString(EXTRA_CONTINENT_ID), getArguments().getString(EXTRA_CONTINENT_NAME));

        // Source 1 makes the adapter read its rows from the continent presenter set on the next
        // line.
        adapter = new NavCityAdapter(this, getActivity(), 1, dbDownloader);
        adapter.setContinentPresenter(presenter);
        adapter.setItemClickListener(this);
        // The list and adapter are ready before attachView, so callbacks that arrive while
        // starting can already notify the adapter.
        setupGrid(citiesList, adapter);

        presenter.attachView(this);
        // true only on a fresh creation; after the fragment is recreated from saved state the
        // presenter is told it is not a first start.
        presenter.start(savedInstanceState == null);
    }

    /**
     * Lays the adapter's rows out as a grid: sections across, cards two (or three) to a row.
     */
    static void setupGrid(RecyclerView list, final NavCityAdapter adapter) {
        // The grid has NavCityAdapter.SPAN_COUNT columns in total, and each row claims part of
        // them.
        GridLayoutManager layoutManager = new GridLayoutManager(list.getContext(), NavCityAdapter.SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter decides each position's width; a position that returns SPAN_COUNT
                // fills a whole line of the grid.
                return adapter.getSpanSize(position);
            }
        });
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before the view is torn down, so it makes no more UI calls on
        // destroyed views.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void showCities() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateCity(int position) {
        // Only the card at this position is rebound, not the whole grid.
        adapter.notifyItemChanged(position);
    }

    /**
     * Download requests go to the host activity, which must be a CityListActivity or the cast
     * throws ClassCastException.
     */
    @Override
    public void downloadCity(NavCity city) {
        ((CityListActivity) getActivity()).downloadCity(city);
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
