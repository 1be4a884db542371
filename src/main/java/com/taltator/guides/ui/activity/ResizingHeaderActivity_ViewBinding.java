/*
 * Binds the app bar, a shadow view and a search icon of a resizing header screen into its
 * activity, on top of the toolbar bound by the base class. The class is not final, so other
 * bindings can extend it in the same way it extends the base.
 */
package com.taltator.guides.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taltator.guides.R;

public class ResizingHeaderActivity_ViewBinding extends BaseActivity_ViewBinding {
  public ResizingHeaderActivity activity4;

  public ResizingHeaderActivity_ViewBinding(ResizingHeaderActivity activity4, View source) {
    super(activity4, source);

    this.activity4 = activity4;

    activity4.rlActionbar = Utils.c(source, R.id.rlActionbar, "field 'rlActionbar'", AppBarLayout.class);
    // Unlike the calls on either side, this one passes no class argument.
    activity4.vShadow = Utils.b(source, R.id.vShadow, "field 'vShadow'");
    activity4.ivSearch = Utils.c(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResizingHeaderActivity activity4 = this.activity4;
    if (activity4 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity4 = null;

      activity4.rlActionbar = null;
      activity4.vShadow = null;
      activity4.ivSearch = null;

      // The chain continues upward, so the base class clears the toolbar after these three fields.
      super.unbind();
    }
  }
}
