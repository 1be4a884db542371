/*
 * Binds four views from the layout of the lpActivities list screen into fields of its activity, on
 * top of the toolbar that the base class binds, and clears those same fields on unbind. The
 * constructor must run before the activity reads any of these fields, and unbind can succeed only
 * once.
 */
package com.taltator.guides.lpactivities.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.taltator.guides.R;
import com.taltator.guides.ui.activity.BaseActivity_ViewBinding;
import com.taltator.guides.ui.view.ProgressBar;

public final class LpActivitiesListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; unbind sets it to null, and that null is what marks the
   * binding as cleared.
   */
  public LpActivitiesListActivity activity2;

  public LpActivitiesListActivity_ViewBinding(LpActivitiesListActivity activity2, View source) {
    // The base constructor binds the toolbar before this class fills its own fields.
    super(activity2, source);

    this.activity2 = activity2;

    activity2.tvToolbarTitle = Utils.c(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    activity2.lpListActivityRv = Utils.c(source, R.id.lpListActivityRv, "field 'lpListActivityRv'", RecyclerView.class);
    activity2.loadErrorTextView = Utils.c(source, R.id.loadErrorTextView, "field 'loadErrorTextView'", TextView.class);
    activity2.loadDataProgressBar = Utils.c(source, R.id.loadDataProgressBar, "field 'loadDataProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LpActivitiesListActivity activity2 = this.activity2;
    // A second unbind finds this field already null and throws instead of clearing twice.
    if (activity2 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity2 = null;

      activity2.tvToolbarTitle = null;
      activity2.lpListActivityRv = null;
      activity2.loadErrorTextView = null;
      activity2.loadDataProgressBar = null;

      // The base unbind runs last, after this class has cleared its own fields, and then clears
      // the toolbar.
      super.unbind();
    }
  }
}
