/*
 * Shows a city's need-to-know pages under tabs, with NeedToKnowPresenter in charge. onViewCreated
 * injects the dependencies, hands the city from the arguments to the presenter, attaches this view
 * and starts the presenter. The PresenterUI callback showContent builds the four pages, each with
 * its own bundle holding the presenter's city, and links the tabs to the pager. Analytics and
 * isPhrasebookShown find pages by position, so the page order in showContent and the indices in
 * trackPage and isPhrasebookShown must change together.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.taltator.guides.R;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.model.City;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.adapter.NeedToKnowPagerAdapter;
import com.taltator.guides.ui.presenter.NeedToKnowPresenter;

import javax.inject.Inject;

/**
 * The need-to-know pages of a city under tabs: overview, budget (with the currency converter),
 * transport and the phrasebook (its chapters once the city's language pack is on the device). Each
 * page gets the city under "extra:city".
 */
public class NeedToKnowFragment extends BaseFragment implements NeedToKnowPresenter.PresenterUI {

  /**
   * Argument key for the City, used both for this fragment and for every page that cityArgs
   * builds.
   */
  public static final String EXTRA_CITY = "extra:city";

  /**
   * Set by NeedToKnowFragment$$ViewInjector from tl_ntk_tabs and vp_ntk_pages, and nulled by its
   * reset.
   */
  TabLayout tabLayout;
  ViewPager viewPager;

  @Inject NeedToKnowPresenter presenter;
  @Inject SharedPrefsCache sharedPrefsCache;

  public static NeedToKnowFragment newInstance(City city) {
    NeedToKnowFragment fragment = new NeedToKnowFragment();
    Bundle args = new Bundle();
    args.putParcelable(EXTRA_CITY, city);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_need_to_know;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((BaseActivity) getActivity()).getComponent().inject(this);
    // Needs the component injection just above, since presenter stays null until then; the city is
    // handed over before the view is attached and the presenter started.
    presenter.setCity((City) getArguments().getParcelable(EXTRA_CITY));
    presenter.attachView(this);
    // True only on a first creation; false when the fragment is restored from saved state.
    presenter.start(savedInstanceState == null);
  }

  @Override public void showContent() {
    // The order of the addPage calls fixes the positions: overview 0, budget 1, transport 2,
    // phrasebook 3.
    NeedToKnowPagerAdapter adapter = new NeedToKnowPagerAdapter(this, getActivity());
    adapter.addPage(NTKCityOverviewFragment.class, getString(R.string.ntk_tab_overview), cityArgs());
    adapter.addPage(NTKBudgetFragment.class, getString(R.string.ntk_tab_budget), cityArgs());
    adapter.addPage(NTKTransportFragment.class, getString(R.string.ntk_tab_transport), cityArgs());
    adapter.addPage(LanguageFragment.class, getString(R.string.ntk_tab_phrasebook), cityArgs());
    viewPager.setAdapter(adapter);
    // setupWithViewPager creates one tab per adapter page, so the custom tab views can only be set
    // after it.
    tabLayout.setupWithViewPager(viewPager);
    for (int i = 0; i < adapter.getCount(); i++) {
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      // getTabAt returns null for an index with no tab; such an index keeps no custom view.
      if (tab != null) {
        tab.setCustomView(adapter.createTabView(i));
      }
    }
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        trackPage(position);
        // Asks the activity to rebuild its options menu on every page change, so menu items that
        // depend on the current page, through isPhrasebookShown, can follow it.
        getActivity().supportInvalidateOptionsMenu();
      }
    });
    // onPageSelected fires only on a change, so the page shown first is tracked here.
    trackPage(viewPager.getCurrentItem());
  }

  /**
   * Builds a new Bundle on each call, so no two pages share one arguments object.
   */
  private Bundle cityArgs() {
    Bundle args = new Bundle();
    args.putParcelable(EXTRA_CITY, presenter.getCity());
    return args;
  }

  /**
   * Position 2 (transport) sends no event, and neither does any position outside 0, 1 and 3.
   */
  private void trackPage(int position) {
    if (position == 0) {
      analyticsHelper.trackNtkOverviewScreen();
    } else if (position == 1) {
      analyticsHelper.trackNtkBudgetScreen();
    } else if (position == 3) {
      analyticsHelper.trackNtkPhrasebookScreen();
    }
  }

  /** Whether the phrasebook, the last page, is the one selected. */
  public boolean isPhrasebookShown() {
    // False while the pager is not bound yet, or after the view injector has nulled it.
    return viewPager != null && viewPager.getCurrentItem() == 3;
  }

  @Override public void onPause() {
    presenter.onPause();
    super.onPause();
  }

  @Override public void onDestroy() {
    presenter.onDestroy();
    super.onDestroy();
  }
}
