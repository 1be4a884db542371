/*
 * Shows city search results in a grid driven by CitiesSearchPresenter, through the same
 * PresenterUI as the continent page. newInstance stores the adapter source. onViewCreated injects
 * dependencies, builds a full-width NavCityAdapter tied to the search presenter and this fragment,
 * sets up the grid, then attaches and starts the presenter. Each showCities refresh also decides
 * whether the "no results" line shows.
 */
package com.taltator.guides.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.R;
import com.taltator.guides.data.cache.DbDownloader;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.ui.adapter.NavCityAdapter;
import com.taltator.guides.ui.presenter.CitiesByContinentPresenter;
import com.taltator.guides.ui.presenter.CitiesSearchPresenter;

import javax.inject.Inject;

/**
 * The city search results, laid over the city list pages while the search is open: the cities
 * (available or not) matching the query typed in the list's toolbar, or a "no results" line.
 */
public class CitiesSearchFragment extends BaseFragment
        implements CitiesByContinentPresenter.PresenterUI, NavCityAdapter.ItemClickListener {

    /**
     * Package-private key for the adapter source int written by newInstance.
     */
    static final String EXTRA_SOURCE = "extra:source";

    @Inject Resources resources;
    @Inject LayoutInflater layoutInflater;
    @Inject CitiesSearchPresenter presenter;
    @Inject DbDownloader dbDownloader;

    RecyclerView citiesList;
    TextView noResultsView;

    NavCityAdapter adapter;

    /**
     * source: how the results adapter reads the rows (NavCityAdapter source; 1 = a
     * CitiesByContinentPresenter, which the search presenter is).
     */
    public static CitiesSearchFragment newInstance(int source) {
        CitiesSearchFragment fragment = new CitiesSearchFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cities_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);

        // A missing source argument falls back to 1.
        adapter = new NavCityAdapter(this, getActivity(), getArguments().getInt(EXTRA_SOURCE, 1), dbDownloader);
        // The search presenter is handed over as the continent presenter, so the adapter reads
        // search results the way it reads a continent's cities.
        adapter.setContinentPresenter(presenter);
        // Results use the full width, unlike the continent and all-cities pages.
        adapter.setFullWidth(true);
        adapter.setItemClickListener(this);
        CitiesByContinentFragment.setupGrid(citiesList, adapter);

        presenter.attachView(this);
        // true only on a fresh creation, false when the fragment is rebuilt from saved state.
        presenter.start(savedInstanceState == null);
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void showCities() {
        adapter.notifyDataSetChanged();
        // The message shows only when all three hold. Query "xyz" with loading done and zero
        // cities shows it. An empty query, a load still running, or at least one match hides it.
        boolean noResults = presenter.isLoaded() && !TextUtil.isEmpty(presenter.getQuery()) && presenter.getCities().isEmpty();
        if (noResults) {
            // The text is filled only when the line will show, with the current query put into the
            // string.
            noResultsView.setText(resources.getString(R.string.cities_search_no_results, presenter.getQuery()));
        }
        // Visibility is set on every refresh, so a later search that finds cities hides the line
        // again.
        noResultsView.setVisibility(noResults ? View.VISIBLE : View.GONE);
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
    public void onItemClick(NavCity city) {
        presenter.onCityClick(city);
    }

    @Override
    public boolean onItemLongClick(NavCity city) {
        return presenter.onCityLongClick(city);
    }
}
