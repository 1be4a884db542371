/*
 * Binds the views of PoiActivity's layout to the activity's fields, hooks three click handlers to
 * activity methods, and clears the fields again. inject first lets the BaseActivity injector do
 * its part. Then, for each id, it asks the ButterKnife Finder for the view inside source, casts it
 * to the field's declared type and stores it on target. reset undoes this the same way: base
 * first, then every field set here goes back to null. All lookups are required, so inject only
 * works once the layout holding these ids is the content.
 */
package com.taltator.guides.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taltator.guides.R;

/**
 * The type parameter lets subclasses of PoiActivity reuse the same bindings. Extending the base
 * injector lets one call also bind the fields declared in BaseActivity.
 */
public class PoiActivity$$ViewInjector<T extends PoiActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Skipping this call would leave the fields declared in BaseActivity unbound.
    super.inject(finder, target, source);

    // One scratch variable is reused for every lookup. After each pair of lines it holds the view
    // just bound, and that is the view the click listeners below are attached to.
    View view;
    // findRequiredView throws instead of returning null when the id is not found under source, and
    // the quoted text names the field in that error. castView then casts to the field's type and
    // fails with the same text if the view is of another class.
    view = finder.findRequiredView(source, R.id.sbl_poi, "field 'swipeBackLayout'");
    target.swipeBackLayout = finder.castView(view, R.id.sbl_poi, "field 'swipeBackLayout'");
    view = finder.findRequiredView(source, R.id.cl_poi, "field 'coordinatorFrame'");
    target.coordinatorFrame = finder.castView(view, R.id.cl_poi, "field 'coordinatorFrame'");
    view = finder.findRequiredView(source, R.id.sv_poi, "field 'svPoi'");
    target.svPoi = finder.castView(view, R.id.sv_poi, "field 'svPoi'");
    view = finder.findRequiredView(source, R.id.tv_poi_name, "field 'tvPoiName'");
    target.tvPoiName = finder.castView(view, R.id.tv_poi_name, "field 'tvPoiName'");
    view = finder.findRequiredView(source, R.id.tv_poi_type, "field 'tvPoiType'");
    target.tvPoiType = finder.castView(view, R.id.tv_poi_type, "field 'tvPoiType'");
    view = finder.findRequiredView(source, R.id.tv_poi_sub_type, "field 'tvPoiSubType'");
    target.tvPoiSubType = finder.castView(view, R.id.tv_poi_sub_type, "field 'tvPoiSubType'");
    view = finder.findRequiredView(source, R.id.tv_poi_best_of, "field 'tvPoiBestOf'");
    target.tvPoiBestOf = finder.castView(view, R.id.tv_poi_best_of, "field 'tvPoiBestOf'");
    view = finder.findRequiredView(source, R.id.vg_poi_best_of, "field 'vgPoiBestOf'");
    target.vgPoiBestOf = finder.castView(view, R.id.vg_poi_best_of, "field 'vgPoiBestOf'");
    view = finder.findRequiredView(source, R.id.vg_poi_map, "field 'vgPoiMap'");
    target.vgPoiMap = finder.castView(view, R.id.vg_poi_map, "field 'vgPoiMap'");
    view = finder.findRequiredView(source, R.id.iv_poi_map, "field 'ivPoiMap'");
    target.ivPoiMap = finder.castView(view, R.id.iv_poi_map, "field 'ivPoiMap'");
    view = finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'");
    target.tvAbout = finder.castView(view, R.id.tv_about, "field 'tvAbout'");
    view = finder.findRequiredView(source, R.id.tv_about2, "field 'tvAbout2'");
    target.tvAbout2 = finder.castView(view, R.id.tv_about2, "field 'tvAbout2'");
    view = finder.findRequiredView(source, R.id.vg_places, "field 'vgPlaces'");
    target.vgPlaces = finder.castView(view, R.id.vg_places, "field 'vgPlaces'");
    view = finder.findRequiredView(source, R.id.iv_poi_image, "field 'ivPoiImage'");
    target.ivPoiImage = finder.castView(view, R.id.iv_poi_image, "field 'ivPoiImage'");
    view = finder.findRequiredView(source, R.id.iv_marker, "field 'ivMarker'");
    target.ivMarker = finder.castView(view, R.id.iv_marker, "field 'ivMarker'");
    view = finder.findRequiredView(source, R.id.vg_read_more_container, "field 'vgReadMoreContainer'");
    target.vgReadMoreContainer = finder.castView(view, R.id.vg_read_more_container, "field 'vgReadMoreContainer'");
    // The description names both the field and the click method because this one view serves both.
    // The listener below is set on view, which still holds the read-more button.
    view = finder.findRequiredView(source, R.id.bt_read_more, "field 'btReadMore' and method 'clickReadMore'");
    target.btReadMore = finder.castView(view, R.id.bt_read_more, "field 'btReadMore'");
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, so a fast double tap does not call clickReadMore twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickReadMore();
      }
    });
    // Fields typed as plain View need no cast, so the found view is stored directly.
    target.vWhiteGradient = finder.findRequiredView(source, R.id.v_white_gradient, "field 'vWhiteGradient'");
    view = finder.findRequiredView(source, R.id.vg_about_container, "field 'vgAboutContainer'");
    target.vgAboutContainer = finder.castView(view, R.id.vg_about_container, "field 'vgAboutContainer'");
    view = finder.findRequiredView(source, R.id.info_container, "field 'infoContainer'");
    target.infoContainer = finder.castView(view, R.id.info_container, "field 'infoContainer'");
    view = finder.findRequiredView(source, R.id.more_info_container, "field 'moreInfoContainer'");
    target.moreInfoContainer = finder.castView(view, R.id.more_info_container, "field 'moreInfoContainer'");
    view = finder.findRequiredView(source, R.id.tv_essential_info_header, "field 'tvEssentialInfoHeader'");
    target.tvEssentialInfoHeader = finder.castView(view, R.id.tv_essential_info_header, "field 'tvEssentialInfoHeader'");
    // Tapping the floating button calls clickFab through the same kind of debouncing listener.
    view = finder.findRequiredView(source, R.id.fab, "field 'fab' and method 'clickFab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickFab();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.vg_getting_there_container, "field 'vgGettingThereContainer'");
    target.vgGettingThereContainer = finder.castView(view, R.id.vg_getting_there_container, "field 'vgGettingThereContainer'");
    view = finder.findRequiredView(source, R.id.vg_nearby_container, "field 'vgNearbyContainer'");
    target.vgNearbyContainer = finder.castView(view, R.id.vg_nearby_container, "field 'vgNearbyContainer'");
    target.vEssentialOverline = finder.findRequiredView(source, R.id.v_essential_overline, "field 'vEssentialOverline'");
    target.vEssentialUnderline = finder.findRequiredView(source, R.id.v_essential_underline, "field 'vEssentialUnderline'");
    target.vNearbyUnderline = finder.findRequiredView(source, R.id.v_nearby_underline, "field 'vNearbyUnderline'");
    view = finder.findRequiredView(source, R.id.vg_fab_container, "field 'vgFabContainer'");
    target.vgFabContainer = finder.castView(view, R.id.vg_fab_container, "field 'vgFabContainer'");
    view = finder.findRequiredView(source, R.id.tv_report_issue, "field 'tvReportIssue'");
    target.tvReportIssue = finder.castView(view, R.id.tv_report_issue, "field 'tvReportIssue'");
    view = finder.findRequiredView(source, R.id.tv_header_near_by_places, "field 'tvHeaderNearByPlaces'");
    target.tvHeaderNearByPlaces = finder.castView(view, R.id.tv_header_near_by_places, "field 'tvHeaderNearByPlaces'");
    // This view is looked up only to receive a click that calls clickMap. No field keeps it, so
    // reset has nothing to clear for it and the listener stays on the view.
    view = finder.findRequiredView(source, 2131820780, "method 'clickMap'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickMap();
      }
    });
  }

  /**
   * Clears every field bound by inject so the activity no longer holds these views, while the base
   * reset clears the BaseActivity fields. Listeners set in inject are left on the views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.swipeBackLayout = null;
    target.coordinatorFrame = null;
    target.svPoi = null;
    target.tvPoiName = null;
    target.tvPoiType = null;
    target.tvPoiSubType = null;
    target.tvPoiBestOf = null;
    target.vgPoiBestOf = null;
    target.vgPoiMap = null;
    target.ivPoiMap = null;
    target.tvAbout = null;
    target.tvAbout2 = null;
    target.vgPlaces = null;
    target.ivPoiImage = null;
    target.ivMarker = null;
    target.vgReadMoreContainer = null;
    target.btReadMore = null;
    target.vWhiteGradient = null;
    target.vgAboutContainer = null;
    target.infoContainer = null;
    target.moreInfoContainer = null;
    target.tvEssentialInfoHeader = null;
    target.fab = null;
    target.tvToolbarTitle = null;
    target.vgGettingThereContainer = null;
    target.vgNearbyContainer = null;
    target.vEssentialOverline = null;
    target.vEssentialUnderline = null;
    target.vNearbyUnderline = null;
    target.vgFabContainer = null;
    target.tvReportIssue = null;
    target.tvHeaderNearByPlaces = null;
  }
}
