/*
 * Binds NTKTransportFragment's single container view with ButterKnife, requiring the vg_transport
 * id, and clears that field again on reset.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.taltator.guides.R;

public class NTKTransportFragment$$ViewInjector<T extends com.taltator.guides.ui.fragment.NTKTransportFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vg_transport, "field 'vgTransport'");
    target.container = finder.castView(view, R.id.vg_transport, "field 'vgTransport'");
  }

  /**
   * Nulls the only field that inject set.
   */
  @Override public void reset(T target) {
    target.container = null;
  }
}
