/*
 * Binds the fragment's views by id into its package-visible fields, wires two of them to click
 * handlers, and nulls those fields on reset. inject looks up each view as required and casts it
 * into the matching field. For the two buttons it also attaches a debouncing listener that calls
 * the fragment's click method. reset clears the same seven fields.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RenvinorMapFragment$$ViewInjector<T extends com.taltator.guides.ui.fragment.RenvinorMapFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so each field is non-null after inject
    // returns; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, 2131820922, "field 'vMap'");
    target.vMap = finder.castView(view, 2131820922, "field 'vMap'");
    view = finder.findRequiredView(source, 2131820933, "field 'poiPager'");
    target.poiPager = finder.castView(view, 2131820933, "field 'poiPager'");
    view = finder.findRequiredView(source, 2131820927, "field 'fabPosition' and method 'clickFabPosition'");
    target.fabPosition = finder.castView(view, 2131820927, "field 'fabPosition'");
    // DebouncingOnClickListener collapses rapid repeated clicks into one call of clickFabPosition.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickFabPosition();
        }
      });
    view = finder.findRequiredView(source, 2131820928, "field 'fabDirections' and method 'clickFabDirections'");
    target.fabDirections = finder.castView(view, 2131820928, "field 'fabDirections'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickFabDirections();
        }
      });
    view = finder.findRequiredView(source, 2131820930, "field 'vgActiveFilter'");
    target.vgActiveFilter = finder.castView(view, 2131820930, "field 'vgActiveFilter'");
    view = finder.findRequiredView(source, 2131820932, "field 'tvFilterDetails'");
    target.tvFilterDetails = finder.castView(view, 2131820932, "field 'tvFilterDetails'");
    view = finder.findRequiredView(source, 2131820929, "field 'tvZoomLevel'");
    target.tvZoomLevel = finder.castView(view, 2131820929, "field 'tvZoomLevel'");
  }

  /**
   * After this, the fragment's null checks on these fields, such as isViewDestroyed reading vMap,
   * see the view as gone.
   */
  @Override public void reset(T target) {
    target.vMap = null;
    target.poiPager = null;
    target.fabPosition = null;
    target.fabDirections = null;
    target.vgActiveFilter = null;
    target.tvFilterDetails = null;
    target.tvZoomLevel = null;
  }
}
