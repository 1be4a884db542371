/*
 * Lets the user narrow a city's points of interest by sort order, price level and subtype, and
 * hands the choice back to the screen that opened it. The city arrives as an intent extra, while
 * the filter itself travels through the application-wide slot in GuidesApplication, both when the
 * screen opens and when it returns. FilterPresenter owns the filter state and drives this activity
 * through the PresenterUI callbacks. setupCity builds the list, the header and every click
 * listener. Submitting sets RESULT_OK with the result count only when that count is above zero and
 * the filter has changed.
 */
package com.taltator.guides.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.pojo.PoiFilter;
import com.taltator.guides.common.util.CurrencyHelper;
import com.taltator.guides.common.util.LocationHelper;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Subtype;
import com.taltator.guides.ui.adapter.FilterAdapter;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.FilterPresenter;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FilterActivity extends BaseActivity implements FilterPresenter.PresenterUI {

    @Inject
    Navigator navigator;

    @Inject
    FilterPresenter presenter;

    @Inject
    LocationHelper locationHelper;

    /**
     * These five view fields are assigned by FilterActivity$$ViewInjector and set back to null by
     * its reset.
     */
    ViewGroup rootContainer;

    RecyclerView subtypesList;

    TextView totalSubmit;

    ViewGroup cancelContainer;

    TextView resetView;

    /**
     * The header holding the sort and price buttons is only set by setupFilterView.
     * updateSelections, showProgress and hideProgress all dereference it, so they rely on
     * setupCity having run.
     */
    protected View filterView;

    /**
     * Stays null until setupCity builds it, which is why refreshAdapter checks for null.
     */
    private FilterAdapter adapter;

    /**
     * The filter is not put in the intent. It is stored on the application singleton as a side
     * effect of building the intent, and initPresenter reads it back from there.
     */
    public static Intent createIntent(Context context, City city, PoiFilter filter) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("extra:city", city);
        GuidesApplication.getInstance().setPoiFilter(filter);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before anything below, because the presenter, navigator and location
        // helper are all used from here on.
        getComponent().inject(this);
        setContentView(R.layout.activity_filter);

        // City and filter are handed to the presenter before attachView and start, so start
        // already sees them; start gets true only on a first creation, not a recreation.
        initPresenter(savedInstanceState);
        presenter.attachView(this);
        presenter.start(savedInstanceState == null);
    }

    private void initPresenter(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();

        // Expects the extras from createIntent; without any extras, bundle is null and this call
        // throws.
        presenter.setCity((City) bundle.getParcelable("extra:city"));

        // Set previous filter if we have one.
        presenter.setFilter(GuidesApplication.getInstance().getPoiFilter());

        // The result count is restored only on recreation. On a fresh start the presenter keeps
        // its own value.
        if (savedInstanceState != null) {
            presenter.setPoiCount(savedInstanceState.getInt("extra:poi_count"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the current filter back into the application slot, since only the count goes into
        // the bundle; initPresenter reads that slot again when the activity is recreated.
        GuidesApplication.getInstance().setPoiFilter(presenter.getFilter());

        outState.putInt("extra:poi_count", presenter.getPoiCount());
    }

    @Override
    public void setupCity(City city) {
        // Adds the status bar height to whatever top padding is already there (16px plus a 24px
        // bar gives 40px), so each extra call to setupCity pads again.
        int topPadding = rootContainer.getPaddingTop() + getStatusBarHeight();
        rootContainer.setPadding(rootContainer.getPaddingLeft(), topPadding, rootContainer.getPaddingRight(),
                rootContainer.getPaddingBottom());

        subtypesList.setHasFixedSize(true);

        subtypesList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        subtypesList.setLayoutManager(new LinearLayoutManager(context));

        // The header must exist before the adapter is built, because the adapter receives
        // filterView below; the submit label is also drawn once from the current count.
        setupFilterView();
        updateSubmitLabel();

        adapter = new FilterAdapter(this, filterView, presenter.getAvailableSubtypes(), presenter.getFilter());
        adapter.setSubtypeClickListener(new FilterAdapter.SubtypeClickListener() {
            @Override
            public void onSubtypeClick(View view, Subtype subtype) {
                // A click toggles membership. A subtype not yet in the filter gets iv_tick shown
                // and is added, and one already in it gets iv_select_tick shown and is removed;
                // the check depends on Subtype equality.
                if (!presenter.getFilter().getSubtypes().contains(subtype)) {
                    view.findViewById(R.id.iv_tick).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.iv_select_tick).setVisibility(View.GONE);
                    presenter.addSubtype(subtype);
                } else {
                    view.findViewById(R.id.iv_tick).setVisibility(View.GONE);
                    view.findViewById(R.id.iv_select_tick).setVisibility(View.VISIBLE);
                    presenter.removeSubtype(subtype);
                }
                presenter.onSubtypeSelectionChanged();
            }
        });

        subtypesList.setAdapter(adapter);

        totalSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing but log unless there is at least one result and the filter differs
                // from where it started.
                if (presenter.getPoiCount() > 0 && presenter.isFilterChanged()) {
                    try {
                        // Analytics
                        analyticsHelper.trackDiscoverApplyFilter();
                        // This intent is never started; it only carries the count back through
                        // setResult.
                        Intent intent = new Intent(GuidesApplication.getInstance(), MainActivity.class);
                        presenter.applyFilter();

                        // The filter is written to the application slot after applyFilter, because
                        // the result intent carries only the count.
                        GuidesApplication.getInstance().setPoiFilter(presenter.getFilter());
                        intent.putExtra("extra:poi_count", presenter.getPoiCount());

                        // The city screen opened this one for a result (request 1), which it
                        // reads in onActivityResult.
                        setResult(RESULT_OK, intent);

                        finish();
                    } catch (Exception e) {
                        Timber.e("Exception while returning the filter to the main activity %s", e);
                    }
                } else {
                    Timber.d("Filter unchanged so no result returned");
                }
            }
        });

        // Runs after the header exists, so the sort and price buttons start out matching the
        // presenter's state.
        updateSelections();

        cancelContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics
                analyticsHelper.trackDiscoverCancelFilter();
                // Finishes without setResult, so the caller gets Android's default
                // RESULT_CANCELED.
                finish();
            }
        });

        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics
                analyticsHelper.trackDiscoverResetFilter();

                // Reset the selection
                presenter.resetFilter();
            }
        });
    }

    private void setupFilterView() {
        // subtypesList is passed only for layout parameters (attach is false); the adapter is what
        // places the header in the list.
        filterView = getLayoutInflater().inflate(R.layout.layout_filter_header, subtypesList, false);

        filterView.findViewById(R.id.cta_cityaz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterView.findViewById(R.id.cta_cityaz).setActivated(true);
                filterView.findViewById(R.id.cta_nearme).setActivated(false);
                // The sort value 2 is the one this screen pairs with cta_cityaz, and 0 with
                // cta_nearme, in both the listeners and updateTypeSelection.
                presenter.setSortType(2);
            }
        });

        filterView.findViewById(R.id.cta_nearme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without location permission the click is ignored. Outside the city a toast shows
                // and the sort order and buttons are left unchanged.
                if (hasLocationPermission()) {
                    if (locationHelper.isInCity(presenter.getCity())) {
                        filterView.findViewById(R.id.cta_cityaz).setActivated(false);
                        filterView.findViewById(R.id.cta_nearme).setActivated(true);
                        presenter.setSortType(0);
                    } else {
                        Toast.makeText(FilterActivity.this, "You're not in this city", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        filterView.findViewById(R.id.cta_free).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each price button's activated state mirrors whether its code is in the filter.
                // Codes run 0 to 3 for free, low, medium and high, and the paid labels repeat the
                // currency symbol once to three times ("€", "€€", "€€€").
                if (v.isActivated()) {
                    v.setActivated(false);
                    presenter.removePrice(0);
                } else {
                    v.setActivated(true);
                    presenter.addPrice(0);
                }

                presenter.onPriceSelectionChanged();
            }
        });

        // Setup currency value.
        String currency = CurrencyHelper.getCurrencySymbol(presenter.getCity().getCurrency());

        ((TextView) filterView.findViewById(R.id.cta_low)).setText(currency);
        ((TextView) filterView.findViewById(R.id.cta_medium)).setText(currency + currency);
        ((TextView) filterView.findViewById(R.id.cta_high)).setText(currency + currency + currency);

        // Low.
        filterView.findViewById(R.id.cta_low).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isActivated()) {
                    v.setActivated(false);
                    presenter.removePrice(1);
                } else {
                    v.setActivated(true);
                    presenter.addPrice(1);
                }

                presenter.onPriceSelectionChanged();
            }
        });

        // Medium.
        filterView.findViewById(R.id.cta_medium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isActivated()) {
                    v.setActivated(false);
                    presenter.removePrice(2);
                } else {
                    v.setActivated(true);
                    presenter.addPrice(2);
                }

                presenter.onPriceSelectionChanged();
            }
        });

        // High.
        filterView.findViewById(R.id.cta_high).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isActivated()) {
                    v.setActivated(false);
                    presenter.removePrice(3);
                } else {
                    v.setActivated(true);
                    presenter.addPrice(3);
                }

                presenter.onPriceSelectionChanged();
            }
        });
    }

    @Override
    public void updateSelections() {
        updateTypeSelection();
        updatePriceSelection();
    }

    /**
     * Sets each of the four price buttons from the presenter's list, overriding whatever the click
     * listeners last set (a list [0, 2] activates cta_free and cta_medium only).
     */
    private void updatePriceSelection() {
        List<Integer> prices = presenter.getPrices();

        if (prices.contains(0)) {
            filterView.findViewById(R.id.cta_free).setActivated(true);
        } else {
            filterView.findViewById(R.id.cta_free).setActivated(false);
        }

        if (prices.contains(1)) {
            filterView.findViewById(R.id.cta_low).setActivated(true);
        } else {
            filterView.findViewById(R.id.cta_low).setActivated(false);
        }

        if (prices.contains(2)) {
            filterView.findViewById(R.id.cta_medium).setActivated(true);
        } else {
            filterView.findViewById(R.id.cta_medium).setActivated(false);
        }

        if (prices.contains(3)) {
            filterView.findViewById(R.id.cta_high).setActivated(true);
        } else {
            filterView.findViewById(R.id.cta_high).setActivated(false);
        }
    }

    /**
     * Only darkens the button; false leaves its current background as it is rather than restoring
     * it.
     */
    @Override
    public void setSubmitHighlight(boolean change) {
        if (change) {
            totalSubmit.setBackgroundResource(R.drawable.background_dark_btn);
        }
    }

    /**
     * Only sets the sort value in the presenter; the header buttons change only when
     * updateTypeSelection runs.
     */
    @Override
    public void selectLocationFilter() {
        // Location-based sorting only when the user is inside the city.
        if (hasLocationPermission()) {
            if (locationHelper.isInCity(presenter.getCity())) {
                presenter.setSortType(0);
            } else {
                presenter.setSortType(2);
            }
        } else {
            presenter.setSortType(2);
        }
    }

    private void updateTypeSelection() {
        // Only 0 (the location sort) activates cta_nearme. Any other value activates cta_cityaz.
        if (presenter.getSortType() == 0) {
            filterView.findViewById(R.id.cta_nearme).setActivated(true);
            filterView.findViewById(R.id.cta_cityaz).setActivated(false);
        } else {
            filterView.findViewById(R.id.cta_nearme).setActivated(false);
            filterView.findViewById(R.id.cta_cityaz).setActivated(true);
        }
    }

    /**
     * Calls made before setupCity creates the adapter are ignored.
     */
    @Override
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    public void showProgress() {
        filterView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        filterView.findViewById(R.id.progress).setVisibility(View.GONE);
    }

    /**
     * With a count of 12, the results string is formatted with 12, and the button turns dark only
     * if the filter changed. With 0, the no-results text and disabled background are shown,
     * matching the submit listener's refusal to return.
     */
    @Override
    public void updateSubmitLabel() {
        if (presenter.getPoiCount() > 0) {
            totalSubmit.setText(String.format(getResources().getString(R.string.filter__results_message),
                    presenter.getPoiCount()));

            if (presenter.isFilterChanged()) {
                totalSubmit.setBackgroundResource(R.drawable.background_dark_btn);
            }
        } else {
            totalSubmit.setText(getResources().getString(R.string.filter__results_no_message));
            totalSubmit.setBackgroundResource(R.drawable.background_btn_disabled);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the activity's own destruction.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Every route that closes the screen (submit, cancel, or any other caller of finish) plays
        // the slide-right transition.
        super.finish();
        navigator.animateSlideRight();
    }
}
