/*
 * Binds the city overview fragment's views from its layout with ButterKnife. inject looks up each
 * required view by id, casts it to the type of the matching target field and stores it there, and
 * routes a debounced click on the transit-map container to the fragment's openTransitMap. reset
 * nulls every field that inject set, so the fragment no longer holds those views.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taltator.guides.R;

public class NTKCityOverviewFragment$$ViewInjector<T extends com.taltator.guides.ui.fragment.NTKCityOverviewFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails here, naming
   * the quoted field, rather than leaving that field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.psv_root, "field 'psvRoot'");
    target.scrollView = finder.castView(view, R.id.psv_root, "field 'psvRoot'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.name = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_strapline, "field 'tvStrapline'");
    target.strapline = finder.castView(view, R.id.tv_strapline, "field 'tvStrapline'");
    view = finder.findRequiredView(source, R.id.tv_short_description, "field 'tvShortDescription'");
    target.shortDescription = finder.castView(view, R.id.tv_short_description, "field 'tvShortDescription'");
    view = finder.findRequiredView(source, R.id.vg_long_description, "field 'vgLongDescription'");
    target.longDescription = finder.castView(view, R.id.vg_long_description, "field 'vgLongDescription'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.photo = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.vg_photo, "field 'vgPhoto'");
    target.photoContainer = finder.castView(view, R.id.vg_photo, "field 'vgPhoto'");
    // The transit map is stored and also made clickable. The debouncing listener drops clicks that
    // arrive in quick succession, so a double tap calls openTransitMap once.
    view = finder.findRequiredView(source, R.id.vg_transit_map, "field 'vgTransitMap' and method 'onClickTransitMap'");
    target.transitMap = finder.castView(view, R.id.vg_transit_map, "field 'vgTransitMap'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.openTransitMap();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_transit_map, "field 'tvTransitMap'");
    target.transitMapLabel = finder.castView(view, R.id.tv_transit_map, "field 'tvTransitMap'");
    view = finder.findRequiredView(source, R.id.v_cover_shade, "field 'vCoverShade'");
    // The cover shade field is a plain View, so no cast is needed.
    target.coverShade = view;
    view = finder.findRequiredView(source, R.id.bit_image, "field 'bit_image'");
    target.bitImage = finder.castView(view, R.id.bit_image, "field 'bit_image'");
    view = finder.findRequiredView(source, R.id.bit_sponsorship_holder, "field 'bit_sponsorship_holder'");
    target.bitSponsorshipHolder = finder.castView(view, R.id.bit_sponsorship_holder, "field 'bit_sponsorship_holder'");
    view = finder.findRequiredView(source, R.id.sponsored_by_image, "field 'sponsored_by_image'");
    target.sponsoredByImage = finder.castView(view, R.id.sponsored_by_image, "field 'sponsored_by_image'");
  }

  /**
   * After reset, photo and scrollView are null, and the fragment's pending layout listener checks
   * for that before touching them.
   */
  @Override public void reset(T target) {
    target.scrollView = null;
    target.name = null;
    target.strapline = null;
    target.shortDescription = null;
    target.longDescription = null;
    target.photo = null;
    target.photoContainer = null;
    target.transitMap = null;
    target.transitMapLabel = null;
    target.coverShade = null;
    target.bitImage = null;
    target.bitSponsorshipHolder = null;
    target.sponsoredByImage = null;
  }
}
