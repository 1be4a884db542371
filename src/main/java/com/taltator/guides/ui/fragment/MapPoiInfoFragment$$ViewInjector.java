/*
 * Binds MapPoiInfoFragment's title and subtitle views by id and puts a click handler on the
 * content container that calls onContentClick. reset clears only the two fields; the click
 * listener stays on the view.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.taltator.guides.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MapPoiInfoFragment$$ViewInjector<T extends MapPoiInfoFragment>  implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.titleView = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvSubtitle, "field 'tvSubtitle'");
    target.subtitleView = finder.castView(view, R.id.tvSubtitle, "field 'tvSubtitle'");
    view = finder.findRequiredView(source, R.id.vgContent, "method 'clickContentFrame'");
    // The debouncing listener ignores rapid repeat taps, so one quick double tap reaches
    // onContentClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onContentClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.subtitleView = null;
  }
}
