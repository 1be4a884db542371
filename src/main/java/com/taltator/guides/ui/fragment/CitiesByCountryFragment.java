/*
 * Shows one country and its cities as plain text rows. newInstance stores the country as a
 * Parcelable together with a subscription flag. onCreateView only inflates the layout.
 * onViewCreated reads the country back, sets its name as the title, and adds one inflated TextView
 * per city name to a vertical container.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltator.guides.R;
import com.taltator.guidesdatasource.cities.domain.model.CountryModel;

/**
 * The cities of a country: the country's name over the list of its cities' names.
 */
public class CitiesByCountryFragment extends Fragment {

    /**
     * Private argument keys, used only between newInstance and onViewCreated.
     */
    private static final String EXTRA_COUNTRY = "extra:country";
    private static final String EXTRA_USER_IS_SUBSCRIBED = "extra:user_is_subscribed";

    public static CitiesByCountryFragment newInstance(CountryModel country, boolean userIsSubscribed) {
        CitiesByCountryFragment fragment = new CitiesByCountryFragment();
        Bundle arguments = new Bundle();
        // The CountryModel goes into the bundle as a Parcelable, so it survives the fragment being
        // recreated.
        arguments.putParcelable(EXTRA_COUNTRY, country);
        arguments.putBoolean(EXTRA_USER_IS_SUBSCRIBED, userIsSubscribed);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.newer_fragment_cities_by_country, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments or no country stored, the method returns early and the inflated layout
        // stays empty.
        CountryModel country = getArguments() != null ? getArguments().getParcelable(EXTRA_COUNTRY) : null;
        if (country == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.cities_country_title)).setText(country.getCountryName());
        LinearLayout list = view.findViewById(R.id.cities_country_list);
        for (String cityName : country.getCityNames()) {
            // Each row is inflated against the list for its layout params but not attached, then
            // added by hand. The row layout's root must be a TextView for the cast. Three names
            // give three rows in the same order; an empty list of names gives no rows.
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.newer_item_city_name, list, false);
            row.setText(cityName);
            list.addView(row);
        }
    }
}
