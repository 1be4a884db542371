package com.taltator.guides.ui.activity;

import android.view.View;

import com.taltator.guides.R;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector<T extends MainActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.dl_main, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.dl_main, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.iv_city_image, "field 'cityImage'");
    target.cityImage = finder.castView(view, R.id.iv_city_image, "field 'cityImage'");
    view = finder.findRequiredView(source, R.id.tv_city_name, "field 'cityNameView'");
    target.cityNameView = finder.castView(view, R.id.tv_city_name, "field 'cityNameView'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'timeView'");
    target.timeView = finder.castView(view, R.id.tv_time, "field 'timeView'");
    view = finder.findRequiredView(source, R.id.tv_am_pm, "field 'amPmView'");
    target.amPmView = finder.castView(view, R.id.tv_am_pm, "field 'amPmView'");
    view = finder.findRequiredView(source, R.id.pb_main_loading, "field 'loadingView'");
    target.loadingView = view;
    view = finder.findRequiredView(source, R.id.tv_tab_discover, "field 'discoverTab'");
    target.discoverTab = finder.castView(view, R.id.tv_tab_discover, "field 'discoverTab'");
    view = finder.findRequiredView(source, R.id.tv_tab_map, "field 'mapTab'");
    target.mapTab = finder.castView(view, R.id.tv_tab_map, "field 'mapTab'");
    view = finder.findRequiredView(source, R.id.tv_tab_favorites, "field 'favoritesTab'");
    target.favoritesTab = finder.castView(view, R.id.tv_tab_favorites, "field 'favoritesTab'");
    view = finder.findRequiredView(source, R.id.tv_filter_active, "field 'filterActiveView'");
    target.filterActiveView = finder.castView(view, R.id.tv_filter_active, "field 'filterActiveView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'searchField'");
    target.searchField = finder.castView(view, R.id.et_search, "field 'searchField'");
    view = finder.findRequiredView(source, R.id.vg_remove_bar, "field 'removeBar'");
    target.removeBar = finder.castView(view, R.id.vg_remove_bar, "field 'removeBar'");
    view = finder.findRequiredView(source, R.id.vg_map_controls, "field 'mapControls'");
    target.mapControls = finder.castView(view, R.id.vg_map_controls, "field 'mapControls'");
    view = finder.findRequiredView(source, R.id.tv_map_filter, "field 'mapFilterButton'");
    target.mapFilterButton = finder.castView(view, R.id.tv_map_filter, "field 'mapFilterButton'");
    view = finder.findRequiredView(source, R.id.tv_map_list, "field 'mapListButton'");
    target.mapListButton = finder.castView(view, R.id.tv_map_list, "field 'mapListButton'");
    view = finder.findRequiredView(source, R.id.tv_drawer_city, "field 'drawerCityName'");
    target.drawerCityName = finder.castView(view, R.id.tv_drawer_city, "field 'drawerCityName'");
    view = finder.findRequiredView(source, R.id.tv_drawer_cities, "field 'drawerCities'");
    target.drawerCities = finder.castView(view, R.id.tv_drawer_cities, "field 'drawerCities'");
    view = finder.findRequiredView(source, R.id.tv_drawer_discover, "field 'drawerDiscover'");
    target.drawerDiscover = finder.castView(view, R.id.tv_drawer_discover, "field 'drawerDiscover'");
    view = finder.findRequiredView(source, R.id.tv_drawer_map, "field 'drawerMap'");
    target.drawerMap = finder.castView(view, R.id.tv_drawer_map, "field 'drawerMap'");
    view = finder.findRequiredView(source, R.id.tv_drawer_favorites, "field 'drawerFavorites'");
    target.drawerFavorites = finder.castView(view, R.id.tv_drawer_favorites, "field 'drawerFavorites'");
    view = finder.findRequiredView(source, R.id.tv_drawer_need_to_know, "field 'drawerNeedToKnow'");
    target.drawerNeedToKnow = finder.castView(view, R.id.tv_drawer_need_to_know, "field 'drawerNeedToKnow'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.drawerLayout = null;
    target.cityImage = null;
    target.cityNameView = null;
    target.timeView = null;
    target.amPmView = null;
    target.loadingView = null;
    target.discoverTab = null;
    target.mapTab = null;
    target.favoritesTab = null;
    target.filterActiveView = null;
    target.searchField = null;
    target.removeBar = null;
    target.mapControls = null;
    target.mapFilterButton = null;
    target.mapListButton = null;
    target.drawerCityName = null;
    target.drawerCities = null;
    target.drawerDiscover = null;
    target.drawerMap = null;
    target.drawerFavorites = null;
    target.drawerNeedToKnow = null;
  }
}
