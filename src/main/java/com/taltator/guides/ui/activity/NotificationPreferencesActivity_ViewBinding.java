/*
 * Binds the toolbar title and three SwitchCompat toggles of the notification preferences screen
 * into its activity, after the base class binds the toolbar, and nulls them on unbind. No
 * listeners are attached here, so any reaction to the switches has to be set up by the activity
 * itself.
 */
package com.taltator.guides.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import com.taltator.guides.R;

public final class NotificationPreferencesActivity_ViewBinding extends BaseActivity_ViewBinding {
  public NotificationPreferencesActivity activity3;

  public NotificationPreferencesActivity_ViewBinding(NotificationPreferencesActivity activity3,
      View source) {
    super(activity3, source);

    this.activity3 = activity3;

    activity3.tvToolbarTitle = Utils.c(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    activity3.swAppTips = Utils.c(source, R.id.swAppTips, "field 'swAppTips'", SwitchCompat.class);
    activity3.swNewCitiesAvailable = Utils.c(source, R.id.swNewCitiesAvailable, "field 'swNewCitiesAvailable'", SwitchCompat.class);
    activity3.swTravelAlerts = Utils.c(source, R.id.swTravelAlerts, "field 'swTravelAlerts'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable while the field is cleared first, so a failure
    // later on still leaves the binding marked as cleared.
    NotificationPreferencesActivity activity3 = this.activity3;
    if (activity3 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity3 = null;

      activity3.tvToolbarTitle = null;
      activity3.swAppTips = null;
      activity3.swNewCitiesAvailable = null;
      activity3.swTravelAlerts = null;

      // Runs after this class's fields are cleared; the base class then clears the toolbar.
      super.unbind();
    }
  }
}
