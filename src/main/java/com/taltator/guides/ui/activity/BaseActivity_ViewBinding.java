/*
 * Base ButterKnife Unbinder that fills the activity's toolbar field from the given view and, on
 * unbind, drops that field and its own reference to the activity. Subclass bindings call this
 * constructor first and this unbind last.
 */
package com.taltator.guides.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltator.guides.R;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity activity;

  public BaseActivity_ViewBinding(BaseActivity activity, View source) {
    this.activity = activity;

    activity.toolbar = Utils.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseActivity activity = this.activity;
    // A null reference means unbind has already run, so a second call throws.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;

      activity.toolbar = null;
    }
  }
}
