package com.taltator.guides.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.birbit.android.jobqueue.JobManager;
import com.taltator.android.lpshared.util.Util;
import com.taltator.guides.R;
import com.taltator.guides.data.cache.NavCityCache;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.NavCity;
import com.taltator.guides.data.model.NavContinent;
import com.taltator.guides.ui.fragment.CitiesByContinentFragment;
import com.taltator.guides.ui.fragment.CitiesFragment;
import com.taltator.guides.ui.fragment.CitiesSearchFragment;
import com.taltator.guides.ui.fragment.CityFragment;
import com.taltator.guides.ui.fragment.SettingsFragment;
import com.taltator.guides.ui.navigation.Navigator;
import com.taltator.guides.ui.presenter.CityListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The app's home: the city guides as cards, all of them on the first page and one page per
 * continent after it, then the settings page (SettingsFragment), under the resizing header that
 * holds the title, the tabs and the search button (ivSearch). The search button opens a search
 * field in the header whose results page (CitiesSearchFragment) the navigator lays over the
 * pages. On the first run the onboarding comes first. Started with {@code extra:city_id}, it opens
 * that city's page over the list.
 */
public class CityListActivity extends ResizingHeaderActivity
        implements CityListPresenter.PresenterUI, ResizingHeaderActivity.ResizingHeader {

    public static final String EXTRA_CITY_ID = "extra:city_id";

    @Inject JobManager jobManager;
    @Inject CityListPresenter presenter;
    @Inject Navigator navigator;
    @Inject NavCityCache navCityCache;
    @Inject SharedPrefsCache sharedPrefsCache;

    TabLayout tabLayout;
    ViewPager viewPager;
    View searchContainer;
    EditText searchQuery;

    private CityPagerAdapter pagerAdapter;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, CityListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent().inject(this);

        // first run: the onboarding, which opens this screen again when it is done
        if (sharedPrefsCache.isShowOnboarding()) {
            startActivity(new Intent(this, OnboardingActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_city_list);
        setTitle(R.string.cities_title);

        pagerAdapter = new CityPagerAdapter(getSupportFragmentManager(), getString(R.string.cities_tab_all),
                getString(R.string.cities_tab_settings));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position > 0 && position <= pagerAdapter.continents.size()) {
                    presenter.onContinentSelected(pagerAdapter.continents.get(position - 1));
                }
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSearch();
            }
        });

        searchQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (presenter.isSearchOpen()) {
                    presenter.onSearchQuery(s.toString());
                }
            }
        });

        presenter.attachView(this);
        presenter.start(savedInstanceState == null);

        if (savedInstanceState == null) {
            showCityFromIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showCityFromIntent(intent);
    }

    /**
     * A city id in the intent opens that city's page over the list.
     */
    private void showCityFromIntent(Intent intent) {
        String cityId = intent != null ? intent.getStringExtra(EXTRA_CITY_ID) : null;
        if (cityId == null) {
            return;
        }
        NavCity city = navCityCache.loadCity(cityId);
        if (city != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.vg_city_list, CityFragment.newInstance(city), CityFragment.class.getSimpleName())
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null && presenter.getUI() == this) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && presenter.isSearchOpen()) {
            presenter.closeSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (presenter.isSearchOpen() && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            presenter.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows or hides the search field in the toolbar.
     */
    public void setSearchVisibility(int visibility) {
        searchContainer.setVisibility(visibility);
    }

    /**
     * Shows the search results page and the search field (in place of the tabs and the search
     * button, over the results in full); with showKeyboard 1 the field takes the focus and the
     * keyboard comes up.
     */
    public void openSearch(int showKeyboard) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CitiesSearchFragment.class.getSimpleName());
        if (fragment != null && fragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        }
        setSearchVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        onContentScrolled(0);
        setTitle(null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (showKeyboard == 1) {
            searchQuery.requestFocus();
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(searchQuery, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Hides the search results page and the search field, and empties the field.
     */
    public void closeSearch() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(CitiesSearchFragment.class.getSimpleName());
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
        Util.hideKeyboard(this, searchQuery);
        searchQuery.setText("");
        setSearchVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.VISIBLE);
        pagerAdapter.showHeaderFor(pagerAdapter.current);
        setTitle(R.string.cities_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * The pages ask for a city's guide here.
     */
    public void downloadCity(NavCity city) {
        presenter.downloadCity(city);
    }

    @Override
    public void showContinents(List<NavContinent> continents) {
        pagerAdapter.setContinents(continents);
    }

    @Override
    public void showDownloadFailed(NavCity city) {
        Toast.makeText(this, getString(R.string.cities_download_failed, city.getName()), Toast.LENGTH_LONG).show();
    }

    /**
     * Page 0 holds all cities, page n the cities of continent n - 1, and the last page the
     * settings, whose scrolling moves the header; the other pages lie below the header in full.
     */
    class CityPagerAdapter extends FragmentStatePagerAdapter {

        final List<NavContinent> continents = new ArrayList<>();
        private final String allTitle;
        private final String settingsTitle;
        Object current;

        CityPagerAdapter(FragmentManager fragmentManager, String allTitle, String settingsTitle) {
            super(fragmentManager);
            this.allTitle = allTitle;
            this.settingsTitle = settingsTitle;
        }

        void setContinents(List<NavContinent> continents) {
            this.continents.clear();
            this.continents.addAll(continents);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return CitiesFragment.newInstance();
            } else if (position == getCount() - 1) {
                return SettingsFragment.newInstance();
            }
            NavContinent continent = continents.get(position - 1);
            return CitiesByContinentFragment.newInstance(continent.getId(), continent.getName());
        }

        @Override
        public int getCount() {
            return continents.size() + 2;
        }

        /**
         * Only the first page keeps its place when the continents change; the others are made
         * again at their new places.
         */
        @Override
        public int getItemPosition(Object object) {
            return object instanceof CitiesFragment ? POSITION_UNCHANGED : POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return allTitle;
            }
            return position == getCount() - 1 ? settingsTitle : continents.get(position - 1).getName();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (object != current) {
                current = object;
                showHeaderFor(object);
            }
        }

        /**
         * The header as the page leaves it: shrunk as far as the settings are scrolled, else in full.
         */
        void showHeaderFor(Object page) {
            View view = page instanceof SettingsFragment ? ((SettingsFragment) page).getView() : null;
            onContentScrolled(view != null ? view.getScrollY() : 0);
        }
    }
}
