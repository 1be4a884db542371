/*
 * Shows one city's Discover screen, with DiscoverPresenter deciding what appears through the
 * PresenterUI callbacks. onViewCreated injects the fields, gives the presenter the city and header
 * size, and wires the back button and the search list. Only then does it attach itself and start
 * the presenter. The list area holds one child fragment at a time, replaced under its tag, and the
 * POI child asks for its adapter and presenters through the SlidingListParentFragment methods.
 * Both adapters keep the lists the presenter returned and are only told to redraw, so they show
 * changes made inside those same lists.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.R;
import com.taltator.guides.common.pojo.SearchResult;
import com.taltator.guides.common.util.FavoriteHelper;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.guides.ui.adapter.PoisAdapter;
import com.taltator.guides.ui.presenter.DiscoverPresenter;
import com.taltator.guides.ui.presenter.SlidingCollectionListPresenter;
import com.taltator.guides.ui.presenter.SlidingListPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * The city's Discover tab: the collections list with the category tiles
 * (DiscoverCollectionsFragment), or the POI list of a collection, category or neighborhood
 * (SlidingPoiListFragment) under a title bar, and the search results over either.
 */
public class DiscoverFragment extends BaseFragment implements SlidingListParentFragment, DiscoverPresenter.PresenterUI {

    /**
     * Tags under which the child fragments are added; refreshPoiList looks the POI list up by
     * TAG_POIS.
     */
    private static final String TAG_COLLECTIONS = "discover:collections";
    private static final String TAG_POIS = "discover:pois";

    @Inject DiscoverPresenter presenter;
    @Inject FavoriteHelper favoriteHelper;

    ViewGroup titleBar;
    TextView titleView;
    TextView countView;
    View backView;
    ViewGroup listContainer;
    ViewGroup searchContainer;
    RecyclerView searchResultsList;
    TextView searchEmptyView;
    View loadingView;

    private PoisAdapter poisAdapter;
    private SearchResultsAdapter searchResultsAdapter;
    /**
     * True between showLoading and hideLoading; while it is set, updateCount leaves the count text
     * empty.
     */
    private boolean loading;

    /**
     * The city travels as an argument, so it is there again after recreation.
     */
    public static DiscoverFragment newInstance(City city) {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("extra:city", city);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    /**
     * The presenter gets the city and the list sizes before it starts, since the child lists read
     * them when their views are made.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);

        City city = getArguments().getParcelable("extra:city");
        presenter.setCity(city);
        // One dimension in pixels feeds both the header height and the list top offset, so
        // changing discover_header_height moves both together; at density 3, a 56dp value would
        // give 168 for each.
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.discover_header_height);
        presenter.setHeaderHeight(headerHeight);
        presenter.setListTopOffset(headerHeight);
        // Paired with unregister in onDestroy.
        favoriteHelper.register(getActivity(), city);

        // Back clears the selection first and then returns to the list.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.resetSelection();
                presenter.onBackToList();
            }
        });

        // The adapter keeps the list from getSearchResults without copying it, and
        // showSearchResults only tells it to redraw, so new results must land in that same list to
        // be seen.
        searchResultsAdapter = new SearchResultsAdapter(presenter.getSearchResults(), new SearchResultClickListener() {
            @Override
            public void onSearchResultClick(SearchResult result) {
                presenter.onSearchResultClick(result);
            }
        });
        searchResultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchResultsList.setAdapter(searchResultsAdapter);

        // The presenter is attached only after searchResultsAdapter exists, since
        // showSearchResults uses it without a null check.
        presenter.attachView(this);
        // start gets true only on a first creation, and false when the fragment comes back from
        // saved state.
        presenter.start(savedInstanceState == null);
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped before the helper is unregistered and before the base class
        // tears down.
        presenter.onDestroy();
        favoriteHelper.unregister();
        super.onDestroy();
    }

    /**
     * The city screen's menu and filter mark follow the list on show.
     */
    private void refreshMenu() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setFilterActive(presenter.isCategoryFiltered());
        }
    }

    //region DiscoverPresenter.PresenterUI

    @Override
    public void showLoading() {
        // Clearing the count hides a stale number while new POIs load; hideLoading writes it back
        // through updateCount.
        loading = true;
        loadingView.setVisibility(View.VISIBLE);
        countView.setText(null);
    }

    @Override
    public void hideLoading() {
        loading = false;
        loadingView.setVisibility(View.GONE);
        updateCount();
    }

    /**
     * A new collections list each time, built on the collections loaded by then.
     */
    @Override
    public void showCollections() {
        // The title bar belongs to the POI view only, so it is hidden before the collections come
        // in.
        titleBar.setVisibility(View.GONE);
        // commitAllowingStateLoss lets the swap happen even after the activity's state is saved,
        // at the cost of losing the change if the activity is then recreated.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.vg_discover_list, new DiscoverCollectionsFragment(), TAG_COLLECTIONS)
                .commitAllowingStateLoss();
        refreshMenu();
    }

    @Override
    public void showPois(String title) {
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText(title);
        // The count stays empty until refreshPoiList or hideLoading calls updateCount.
        countView.setText(null);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.vg_discover_list, new SlidingPoiListFragment(), TAG_POIS)
                .commitAllowingStateLoss();
        refreshMenu();
    }

    @Override
    public void refreshPoiList() {
        // Null while the collections list is showing or before the POI fragment's commit has run;
        // in that case only the count is updated.
        SlidingPoiListFragment poiListFragment = (SlidingPoiListFragment) getChildFragmentManager().findFragmentByTag(TAG_POIS);
        if (poiListFragment != null) {
            poiListFragment.refreshList();
        }
        updateCount();
    }

    private void updateCount() {
        // Runs only in POI mode and outside loading; otherwise the old text stays. In English, 1
        // POI picks the singular form and 12 picks the plural, each with the count filled in.
        if (!loading && presenter.getMode() == DiscoverPresenter.MODE_POIS) {
            int count = presenter.getPois().size();
            countView.setText(getResources().getQuantityString(R.plurals.discover_collection_places, count, count));
        }
    }

    @Override
    public void showSearch() {
        searchContainer.setVisibility(View.VISIBLE);
        // Reopening search hides any earlier "no results" until new results arrive.
        searchEmptyView.setVisibility(View.GONE);
    }

    /**
     * Also closes the search field of the city screen.
     */
    @Override
    public void hideSearch() {
        searchContainer.setVisibility(View.GONE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).dismissSearchBar();
        }
    }

    /**
     * "No results" shows for a searched name that matches nothing.
     */
    @Override
    public void showSearchResults(List<SearchResult> results) {
        searchResultsAdapter.notifyDataSetChanged();
        // An empty list with an empty query shows no message; a query such as "xyz" with zero
        // results shows it.
        boolean noResults = results.isEmpty() && !TextUtil.isEmpty(presenter.getSearchQuery());
        searchEmptyView.setVisibility(noResults ? View.VISIBLE : View.GONE);
    }

    //endregion

    //region SlidingListParentFragment

    /**
     * A tap opens the POI; a long press adds it to the favourites or takes it off.
     */
    @Override
    public PoisAdapter createPoisAdapter(RecyclerView recyclerView, View spacer) {
        // Kept in a field so the long-press listener can redraw it; a later call replaces it, and
        // the listener then redraws the newest adapter.
        poisAdapter = new PoisAdapter(getActivity(), spacer, presenter.getPois(), presenter.getCity(), getListMode());
        poisAdapter.setItemClickListener(new PoisAdapter.ItemClickListener() {
            @Override
            public void onPoiClick(Poi poi) {
                presenter.selectPoi(poi);
            }

            @Override
            public void onPoiLongClick(Poi poi) {
                analyticsHelper.trackPoiCellLongPress(poi.getName());
                // The flag is flipped on the model first, then stored through favoriteHelper, then
                // the list is redrawn; a favourite POI becomes a non-favourite and the reverse.
                boolean favorite = !poi.isFavorite();
                poi.setIsFavorite(favorite);
                favoriteHelper.setFavoriteState(poi, favorite);
                poisAdapter.notifyDataSetChanged();
            }
        });
        return poisAdapter;
    }

    @Override
    public int getListMode() {
        return presenter.getListMode();
    }

    /**
     * The same presenter serves as both the list presenter and the collection presenter.
     */
    @Override
    public SlidingListPresenter getListPresenter() {
        return presenter;
    }

    @Override
    public SlidingCollectionListPresenter getCollectionPresenter() {
        return presenter;
    }

    //endregion

    interface SearchResultClickListener {
        void onSearchResultClick(SearchResult result);
    }

    /**
     * One row per search result: its title and what kind of place it is.
     */
    static class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ResultHolder> {

        /**
         * Held as given and read directly by getItemCount and onBindViewHolder.
         */
        private final List<SearchResult> results;
        private final SearchResultClickListener listener;

        SearchResultsAdapter(List<SearchResult> results, SearchResultClickListener listener) {
            this.results = results;
            this.listener = listener;
        }

        static class ResultHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final TextView subtitle;

            ResultHolder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.tv_search_title);
                subtitle = (TextView) itemView.findViewById(R.id.tv_search_subtitle);
            }
        }

        @Override
        public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false));
        }

        @Override
        public void onBindViewHolder(ResultHolder holder, int position) {
            final SearchResult result = results.get(position);
            holder.title.setText(result.getTitle());
            String subtitle = result.getSubtitle();
            if (TextUtil.isEmpty(subtitle)) {
                // With no subtitle, the kind comes from search_result_kinds indexed by
                // getSearchResultType, so every type value must be a valid index into that array;
                // type 2 shows the third entry.
                subtitle = holder.itemView.getResources().getStringArray(R.array.search_result_kinds)[result.getSearchResultType()];
            }
            holder.subtitle.setText(subtitle);
            // A fresh listener on each bind ties the tap to the result now at this position, since
            // holders are reused.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSearchResultClick(result);
                }
            });
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }
}
