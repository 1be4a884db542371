package com.taltator.guides.ui.adapter;

import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Currencies for the converter's spinners. An item is the currency code (what getItem returns);
 * the spinner shows the code, its open list the code with the currency's name.
 */
public class CurrencySpinnerAdapter extends BaseAdapter {

  private final LayoutInflater layoutInflater;
  private final ArrayMap<String, String> currencies;

  /**
   * @param currencies currency names by code; the position of a code is its index in this map
   */
  public CurrencySpinnerAdapter(LayoutInflater layoutInflater, ArrayMap<String, String> currencies) {
    this.layoutInflater = layoutInflater;
    this.currencies = currencies;
  }

  @Override public int getCount() {
    return currencies.size();
  }

  @Override public String getItem(int position) {
    return currencies.keyAt(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    TextView view = (TextView) (convertView != null ? convertView
        : layoutInflater.inflate(android.R.layout.simple_spinner_item, parent, false));
    view.setText(getItem(position));
    return view;
  }

  @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
    TextView view = (TextView) (convertView != null ? convertView
        : layoutInflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
    view.setText(getItem(position) + " - " + currencies.valueAt(position));
    return view;
  }
}
