/*
 * Shows a city's favorite places as a map over a sliding list whose rows can be dragged onto a
 * remove bar, with FavoritesPresenter holding the city, the places and the map-touch state.
 * newInstance puts the city in the arguments. onViewCreated injects dependencies, hands the city,
 * a filter and any saved places to the presenter, registers the favorite helper, attaches itself
 * as the presenter's UI and starts it. setupViews sizes the map and adds the list and map child
 * fragments, and createPoisAdapter builds the list adapter, whose drag and removal events go to
 * the presenter and to the activity's remove bar.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.guides.R;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.common.util.FavoriteHelper;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.guides.ui.adapter.DragAdapter;
import com.taltator.guides.ui.adapter.FavoritesAdapter;
import com.taltator.guides.ui.adapter.PoisAdapter;
import com.taltator.guides.ui.presenter.FavoritesPresenter;
import com.taltator.guides.ui.presenter.SlidingCollectionListPresenter;
import com.taltator.guides.ui.presenter.SlidingListMapPresenter;
import com.taltator.guides.ui.presenter.SlidingListPresenter;
import com.taltator.guides.ui.view.TouchableRelativeLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class FavoritesFragment extends BaseFragment implements SlidingListParentFragment, FavoritesPresenter.PresenterUI, TouchableRelativeLayout.InterceptTouchListener {

    @Inject
    FavoritesPresenter presenter;

    @Inject
    Context context;

    @Inject
    FavoriteHelper favoriteHelper;

    /**
     * Bound by FavoritesFragment$$ViewInjector; these fields are null until that injection runs.
     */
    TouchableRelativeLayout touchableFrame;
    ViewGroup mapContainer, emptyView;
    View dragMapTint;
    /**
     * Found or created in setupPoiListFragment; drag callbacks, refreshPoiList and
     * showUndoSnackbar use it, so it must be set before any of them run.
     */
    SlidingPoiListFragment poiListFragment;

    private FavoritesAdapter adapter;

    public static FavoritesFragment newInstance(City city) {
        FavoritesFragment f = new FavoritesFragment();
        Bundle arguments = new Bundle();
        // The city is kept in the arguments, so it is available again when the fragment is
        // recreated.
        arguments.putParcelable("extra:city", city);
        f.setArguments(arguments);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);
        // Runs before register and start, because both read the city that restoreState puts into
        // the presenter.
        restoreState(savedInstanceState);
        favoriteHelper.register(getActivity(), presenter.getCity());
        presenter.attachView(this);
        // True only on a first creation; after recreation the saved places have already been put
        // back into the presenter.
        presenter.start(savedInstanceState == null);
    }

    private void restoreState(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The presenter is cast to SlidingListMapPresenter to set the city and filter, so the
        // injected presenter must be of that type; the filter is built after setCity, so it reads
        // this city.
        City city = arguments.getParcelable("extra:city");
        ((SlidingListMapPresenter) presenter).setCity(city);
        ((SlidingListMapPresenter) presenter).setPoiFilter(new PoiFilter(presenter.getCity()));

        if (savedInstanceState != null) {
            presenter.setMapTouchable(savedInstanceState.getBoolean("extra:map_touchable"));
            // Saved places are appended to the presenter's list rather than replacing it.
            presenter.getPois().addAll(savedInstanceState.<Poi>getParcelableArrayList("extra:pois"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("extra:map_touchable", presenter.isMapTouchable());
        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        outState.putParcelableArrayList("extra:pois", new ArrayList<>(presenter.getPois()));
    }

    private void setupMapFragment() {
        // Looks the child up by tag first, so a fragment the child manager has restored is reused
        // instead of being added twice.
        RenvinorMapFragment mapFragment = (RenvinorMapFragment) getChildFragmentManager().findFragmentByTag(RenvinorMapFragment.class.getSimpleName());

        if (mapFragment == null) {
            mapFragment = RenvinorMapFragment.newInstance(presenter.getCity(), 4);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.vg_map_container, mapFragment, RenvinorMapFragment.class.getSimpleName());
            ft.commit();
        }

        // Set on both a new and a reused fragment, so a restored map also gets the current
        // presenter.
        mapFragment.setPresenter(presenter.getMapPresenter());
    }

    private void setupTouchListeners() {
        touchableFrame.setInterceptTouchListener(new TouchableRelativeLayout.InterceptTouchListener() {
            @Override
            public boolean shouldInterceptTouch(MotionEvent event) {
                // Intercepts only the first touch of a gesture, only while the map is touchable,
                // and only above the strip at the bottom, so touches on the strip are not taken.
                return presenter.isMapTouchable() && event.getAction() == MotionEvent.ACTION_DOWN
                        && event.getY() < touchableFrame.getHeight() - getResources().getDimensionPixelSize(R.dimen.sliding_list_strip_height);
            }
        });
        touchableFrame.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Intercepted events go to the map container while the map is touchable; returning
                // false otherwise leaves them unhandled.
                if (presenter.isMapTouchable()) {
                    mapContainer.dispatchTouchEvent(event);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Height is the screen minus the status bar, the action bar height, two 40 dp margins,
     * two thirds of the width and the strip, with a minimum of 250 dp. At 3x density: 1920 - 72 -
     * 168 - 240 - 720 - 144 = 576, raised to 750.
     */
    private void updateMapHeight() {
        // Stays 0 when there is no support action bar, so the 250 dp minimum applies.
        int mapHeight = 0;
        if (((BaseActivity)getActivity()).getSupportActionBar() != null) {
            mapHeight = LayoutUtil.getScreenHeight(context) - LayoutUtil.getStatusBarHeight(getActivity()) - ((BaseActivity)getActivity()).getSupportActionBar().getHeight() // Full height - Status bar height - Toolbar height
            - LayoutUtil.dpToPx(context, 40) * 2 - LayoutUtil.getScreenWidth(context) / 3 * 2
            - getResources().getDimensionPixelSize(R.dimen.sliding_list_strip_height);
        }
        presenter.setMapHeight(Math.max(mapHeight, LayoutUtil.dpToPx(context, 250)));
    }

    @Override
    public void onResume() {
        presenter.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setupViews() {
        updateMapHeight();
        setupTouchListeners();
        setupPoiListFragment();
        setupMapFragment();
    }

    private void setupPoiListFragment() {
        // Reuses a list fragment restored by tag, as setupMapFragment does for the map.
        poiListFragment = (SlidingPoiListFragment) getChildFragmentManager().findFragmentByTag(SlidingPoiListFragment.class.getSimpleName());
        if (poiListFragment == null) {
            poiListFragment = new SlidingPoiListFragment();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.vg_poi_list_container, poiListFragment, SlidingPoiListFragment.class.getSimpleName());
            ft.commit();
        }
    }

    @Override
    public PoisAdapter createPoisAdapter(final RecyclerView poisList, View topSpacer) {
        // The activity must implement DragAdapter.RemoveBarHolder; the adapter gets its remove bar
        // view along with the presenter's places list and city.
        adapter = new FavoritesAdapter(context, topSpacer, poisList, presenter.getPois(), presenter.getCity(), ((DragAdapter.RemoveBarHolder) getActivity()).getRemoveBarView(), 1);
        adapter.setItemClickListener(new PoisAdapter.ItemClickListener() {
            @Override
            public void onPoiClick(Poi poi) {
                ((SlidingListMapPresenter)presenter).selectPoi(poi);
            }

            @Override
            public void onPoiLongClick(Poi poi) {

            }
        });
        adapter.setDragListener(new DragAdapter.DragListener() {
            @Override
            public void onDragStarted() {
                // While a drag runs, a tint covers the map and the list swaps its loading icon;
                // onDragEnded undoes both.
                dragMapTint.setVisibility(View.VISIBLE);
                poiListFragment.showOtherLoadingIcon();
                presenter.startDragging();
            }

            @Override
            public void onDragEnded(Object draggedObject) {
                dragMapTint.setVisibility(View.GONE);
                poiListFragment.showLoadingIcon();
                presenter.stopDragging(draggedObject);
            }

            @Override
            public void onItemRemoved(Object poi) {
                // The presenter removes the favorite; the adapter's undoRemoval, reached from the
                // snackbar in showUndoSnackbar, puts a row back.
                presenter.removeFavorite(poi);
            }

            @Override
            public void onRemoveBarEntered() {
                ((DragAdapter.RemoveBarHolder) getActivity()).setRemoveBarActive(true);
            }

            @Override
            public void onRemoveBarExited() {
                ((DragAdapter.RemoveBarHolder) getActivity()).setRemoveBarActive(false);
            }

            @Override
            public void onRemoveBarDrop() {
                ((DragAdapter.RemoveBarHolder) getActivity()).onDropOnRemoveBar();
            }

            @Override
            public void onDragScrolled(int pixels) {
                // Adds up the drag scroll and clamps it at 0: an offset of 10 scrolled by -30
                // becomes 0, not -20. The list background level then follows the loading progress.
                poiListFragment.scrollOffset = poiListFragment.scrollOffset + pixels;
                poiListFragment.scrollOffset = Math.max(poiListFragment.scrollOffset, 0);
                int level = poiListFragment.getLoadingProgress();
                poisList.getBackground().setLevel(level);
            }
        });

        return adapter;
    }

    @Override
    public int getListMode() {
        return 1;
    }

    @Override
    public SlidingCollectionListPresenter getCollectionPresenter() {
        // Favorites has no collection list, so a child that needs a collection presenter, such as
        // DiscoverCollectionsFragment, can't run under this parent.
        return null;
    }

    @Override
    public SlidingListPresenter getListPresenter() {
        return presenter;
    }

    @Override
    public boolean shouldInterceptTouch(MotionEvent event) {
        // Always false here; the frame's own interception rule is set in setupTouchListeners.
        return false;
    }

    @Override
    public void refreshPoiList() {
        // poiListFragment is set in setupViews, so this needs setupViews to have run.
        poiListFragment.refreshList();
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        if (visible) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRemoveBar() {
        if (isAdded()) { // skip when the fragment is detached
            ((DragAdapter.RemoveBarHolder) getActivity()).displayRemoveBar();
        }
    }

    @Override
    public void hideRemoveBar() {
        if (isAdded()) { // skip when the fragment is detached
            ((DragAdapter.RemoveBarHolder) getActivity()).dismissRemoveBar();
        }
    }

    @Override
    public void notifyAdapterChanged() {
        // adapter exists only after createPoisAdapter has been called.
        adapter.reloadItems();
    }

    @Override
    public void showUndoSnackbar(Poi poi) {
        // The snackbar is anchored to the list fragment's view, and its action puts the removed
        // row back through the adapter.
        favoriteHelper.showFavoriteSnackbar(poi, poiListFragment.getView(), new FavoriteHelper.SnackbarCallback() {
            @Override
            public void onActionClicked() {
                adapter.undoRemoval();
            }
        });
    }

    /**
     * The host activity must be a MainActivity for this cast to succeed.
     */
    @Override
    public void setDrawerEnabled() {
        ((MainActivity) getActivity()).enableDrawer(true);
    }
}
