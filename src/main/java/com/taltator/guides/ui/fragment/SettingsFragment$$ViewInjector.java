/*
 * Wires SettingsFragment to its layout. inject looks up each required view by id in the source and
 * casts it into the matching package-visible field of the target. It also hooks click listeners
 * that forward to the fragment's on...Click handlers. reset nulls the same fields again. The
 * fragment therefore cannot touch any of these fields before inject runs, or after reset until
 * inject runs again.
 */
package com.taltator.guides.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taltator.guides.R;

// Binds the views and click handlers of SettingsFragment.
public class SettingsFragment$$ViewInjector<T extends com.taltator.guides.ui.fragment.SettingsFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with its quoted description when the id is absent from source, so
   * a layout missing any one of these ids aborts the whole binding. The quoted field and method
   * names appear only in that error text and need not match the real target members.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.osv_root_container, "field 'osvRootContainer'");
    // castView converts the found view to the field's declared type, so a view of the wrong class
    // in the layout fails here rather than later in the fragment.
    target.scrollView = finder.castView(view, R.id.osv_root_container, "field 'osvRootContainer'");
    view = finder.findRequiredView(source, R.id.vg_settings_container, "field 'vgSettingsContainer'");
    target.settingsContainer = finder.castView(view, R.id.vg_settings_container, "field 'vgSettingsContainer'");
    view = finder.findRequiredView(source, R.id.tv_about_app, "field 'tvAboutApp' and method 'clickAboutApp'");
    target.aboutAppText = finder.castView(view, R.id.tv_about_app, "field 'tvAboutApp'");
    // The debouncing listener suppresses a second click that arrives before the first has been
    // handled, so a double tap triggers the handler once. target is final so the anonymous class
    // can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAboutAppClick();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_vote_for_city_option, "field 'settingsVoteForCityOption' and method 'clickVoteForCity'");
    target.voteForCityText = finder.castView(view, R.id.settings_vote_for_city_option, "field 'settingsVoteForCityOption'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onVoteForCityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'clickPrivacy'");
    target.privacyText = finder.castView(view, R.id.tv_privacy, "field 'tvPrivacy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPrivacyClick();
      }
    });
    // Both logout and login are bound here. Which of them is visible is decided later by the
    // fragment's showLoggedInState and showLoggedOutState.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'clickLogout'");
    target.logoutText = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLogoutClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'clickLogin'");
    target.loginText = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_account, "field 'tvEditAccount' and method 'clickEditAccount'");
    target.editAccountText = finder.castView(view, R.id.tv_edit_account, "field 'tvEditAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onEditAccountClick();
      }
    });
    // The four switches are bound without listeners here; the fragment attaches its own change
    // listeners in setUpViews.
    view = finder.findRequiredView(source, R.id.sw_app_tips, "field 'swAppTips'");
    target.appTipsSwitch = finder.castView(view, R.id.sw_app_tips, "field 'swAppTips'");
    view = finder.findRequiredView(source, R.id.sw_new_cities_available, "field 'swNewCitiesAvailable'");
    target.newCitiesSwitch = finder.castView(view, R.id.sw_new_cities_available, "field 'swNewCitiesAvailable'");
    view = finder.findRequiredView(source, R.id.sw_travel_alerts, "field 'swTravelAlerts'");
    target.travelAlertsSwitch = finder.castView(view, R.id.sw_travel_alerts, "field 'swTravelAlerts'");
    view = finder.findRequiredView(source, R.id.sw_customer_support, "field 'swCustomerSupport'");
    target.customerSupportSwitch = finder.castView(view, R.id.sw_customer_support, "field 'swCustomerSupport'");
    view = finder.findRequiredView(source, R.id.distanceUnitsButton, "field 'distanceUnitsButton'");
    target.distanceUnitsButton = finder.castView(view, R.id.distanceUnitsButton, "field 'distanceUnitsButton'");
    view = finder.findRequiredView(source, R.id.distanceUnitValueTextView, "field 'distanceUnitValueTextView'");
    target.distanceUnitValueTextView = finder.castView(view, R.id.distanceUnitValueTextView, "field 'distanceUnitValueTextView'");
    view = finder.findRequiredView(source, R.id.travel_quote, "field 'travel_quote'");
    target.quoteText = finder.castView(view, R.id.travel_quote, "field 'travel_quote'");
    view = finder.findRequiredView(source, R.id.travel_quote_author, "field 'travel_quote_author'");
    target.quoteAuthorText = finder.castView(view, R.id.travel_quote_author, "field 'travel_quote_author'");
    // The feedback and review views are bound for clicks only, with no field, so reset has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'clickFeedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFeedbackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_review, "method 'clickReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onReviewClick();
      }
    });
  }

  /**
   * Only the field references are cleared; listeners set in inject stay on the views themselves.
   * Any fragment code that reads these fields after this runs would hit null.
   */
  @Override public void reset(T target) {
    target.scrollView = null;
    target.settingsContainer = null;
    target.aboutAppText = null;
    target.voteForCityText = null;
    target.privacyText = null;
    target.logoutText = null;
    target.loginText = null;
    target.editAccountText = null;
    target.appTipsSwitch = null;
    target.newCitiesSwitch = null;
    target.travelAlertsSwitch = null;
    target.customerSupportSwitch = null;
    target.distanceUnitsButton = null;
    target.distanceUnitValueTextView = null;
    target.quoteText = null;
    target.quoteAuthorText = null;
  }
}
