/*
 * Lists countries for the sign-up form. onViewCreated sets up an empty adapter, shows the spinner
 * and asks the presenter's country helper to load. refreshCountries copies whatever list the
 * helper holds into the adapter, and hideLoading removes the spinner. A tap hands the tapped
 * country to the helper's selectCountry.
 */
package com.taltator.luna.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.taltator.luna.R;
import com.taltator.luna.data.model.LunaCountry;
import com.taltator.luna.di.components.ActivityComponent;
import com.taltator.luna.ui.presenter.LunaLoginPresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * The country list of the sign-up form; a tap picks one and goes back.
 */
public class LunaSelectCountryFragment extends LunaBaseFragment {

  @Inject LunaLoginPresenter presenter;

  private ListView listView;
  private View loadingView;
  /**
   * Created in onViewCreated and null before that, which refreshCountries checks.
   */
  private ArrayAdapter<LunaCountry> adapter;

  public static LunaSelectCountryFragment newInstance() {
    return new LunaSelectCountryFragment();
  }

  @Override
  protected void inject(ActivityComponent component) {
    component.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.luna_fragment_select_country, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    listView = (ListView) view.findViewById(R.id.luna_lv_countries);
    loadingView = view.findViewById(R.id.luna_pb_loading);
    // Each row is inflated from the item layout, and ArrayAdapter writes the country's toString
    // into the name TextView.
    adapter = new ArrayAdapter<>(view.getContext(), R.layout.luna_item_country, R.id.luna_tv_country_name);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        // The position maps straight to the adapter item because no header views are added to the
        // list.
        presenter.getSelectCountryHelper().selectCountry(adapter.getItem(position));
      }
    });
    // The spinner goes visible before the load starts; hideLoading is what hides it again.
    loadingView.setVisibility(View.VISIBLE);
    presenter.getSelectCountryHelper().loadCountries();
  }

  /**
   * Shows the list the helper holds now.
   */
  public void refreshCountries() {
    // Ignores calls that arrive before onViewCreated has built the adapter.
    if (adapter == null) {
      return;
    }
    List<LunaCountry> countries = presenter.getSelectCountryHelper().getCountries();
    adapter.clear();
    // A null list leaves the adapter empty rather than failing.
    if (countries != null) {
      adapter.addAll(countries);
    }
    adapter.notifyDataSetChanged();
  }

  public void hideLoading() {
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }
  }
}
