/*
 * Shows countries in a RecyclerView from the adapter's own list, which setCountries fills. Each
 * bind writes the country's name and its city names joined by commas, and sets a tap that hands
 * the country to the listener. setCountries does not notify the RecyclerView, so the caller
 * refreshes the adapter after calling it.
 */
package com.taltator.guides.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltator.guides.R;
import com.taltator.guidesdatasource.cities.domain.model.CountryModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The countries of a region: one row per country with the names of its cities; a tap hands the
 * country to the listener.
 */
public class CountryCityAdapter extends RecyclerView.Adapter<CountryCityAdapter.CountryHolder> {

    public interface ItemClickListener {
        void onItemClick(CountryModel country);
    }

    /**
     * Owned by the adapter: setCountries copies into it, so later changes to the caller's list do
     * not show here.
     */
    private final List<CountryModel> countries = new ArrayList<>();
    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setCountries(List<CountryModel> countries) {
        this.countries.clear();
        // A null list leaves the adapter empty, with getItemCount 0.
        if (countries != null) {
            this.countries.addAll(countries);
        }
    }

    /**
     * Returns the live list, not a copy; changes made through it show only after a notify.
     */
    public List<CountryModel> getCountries() {
        return countries;
    }

    @NonNull
    @Override
    public CountryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CountryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.newer_item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CountryHolder holder, int position) {
        final CountryModel country = countries.get(position);
        holder.name.setText(country.getCountryName());
        // City names Rome and Milan give "Rome, Milan"; an empty list gives an empty string.
        holder.cities.setText(TextUtils.join(", ", country.getCityNames()));
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still gets the tap.
            if (listener != null) {
                listener.onItemClick(country);
            }
        });
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    static class CountryHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView cities;

        CountryHolder(View view) {
            super(view);
            name = view.findViewById(R.id.country_name);
            cities = view.findViewById(R.id.country_cities);
        }
    }
}
