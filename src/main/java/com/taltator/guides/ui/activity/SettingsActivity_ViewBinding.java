/*
 * Binds the settings screen: it fills fourteen view fields on the activity and puts click
 * listeners on nine views, each forwarding to one method of the activity. Six of those views are
 * both activity fields and click targets. The other three are click targets only and are
 * referenced just by this binding. The binding keeps all nine clickable views so that unbind can
 * detach their listeners. unbind nulls the activity fields, removes every listener, then lets the
 * base class clear the toolbar.
 */
package com.taltator.guides.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltator.guides.R;
import com.taltator.guides.ui.view.ObservableScrollView;

public final class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  public SettingsActivity activity5;

  /**
   * Each of these nine fields keeps a view that got a click listener, so unbind can remove that
   * listener; unbind then sets the field to null.
   */
  public View aboutAppView;

  public View faqView;

  public View privacyView;

  public View termsView;

  public View manageSubscriptionView;

  public View loginView;

  public View reportIssueView;

  public View reviewView;

  public View editAccountView;

  public SettingsActivity_ViewBinding(SettingsActivity activity5, View source) {
    super(activity5, source);

    this.activity5 = activity5;

    activity5.osvRootContainer = Utils.c(source, R.id.osv_root_container, "field 'osvRootContainer'", ObservableScrollView.class);
    // One local variable is reused for each clickable view in turn, so its value is saved into the
    // matching field before the next lookup overwrites it.
    View view;
    // The description string names both the field and the click method that depend on this view.
    view = Utils.b(source, R.id.tv_about_app, "field 'tvAboutApp' and method 'clickAboutApp'");
    // The same view found for the listener is passed again, together with TextView.class, and the
    // result fills the activity's field.
    activity5.tvAboutApp = Utils.a(view, R.id.tv_about_app, "field 'tvAboutApp'", TextView.class);
    aboutAppView = view;
    // Each listener is a new anonymous DebouncingOnClickListener whose a method calls one activity
    // method. It captures the constructor parameter, not this.activity5, so it stays tied to the
    // activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        activity5.clickAboutApp();
      }
    });
    view = Utils.b(source, R.id.tv_faq, "field 'tvFaq' and method 'clickFAQs'");
    activity5.tvFaq = Utils.a(view, R.id.tv_faq, "field 'tvFaq'", TextView.class);
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        activity5.clickFAQs();
      }
    });
    view = Utils.b(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'clickPrivacy'");
    activity5.tvPrivacy = Utils.a(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        activity5.clickPrivacy();
      }
    });
    view = Utils.b(source, R.id.tv_terms, "field 'tvTerms' and method 'clickTerms'");
    activity5.tvTerms = Utils.a(view, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        activity5.clickTerms();
      }
    });
    // This view has no click method, so only its field is filled from source.
    activity5.tvAppVersion = Utils.c(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    view = Utils.b(source, R.id.tv_manage_subscription, "field 'tvManageSubscription' and method 'clickManageSubscriptions'");
    activity5.tvManageSubscription = Utils.a(view, R.id.tv_manage_subscription, "field 'tvManageSubscription'", TextView.class);
    manageSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        activity5.clickManageSubscriptions();
      }
    });
    view = Utils.b(source, R.id.tv_login, "field 'tvLogin' and method 'clickLogin'");
    activity5.tvLogin = Utils.a(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        activity5.clickLogin();
      }
    });
    // These six are plain view fields with no listeners and are cleared only by the null
    // assignments in unbind.
    activity5.accountContainer = Utils.c(source, R.id.account_container, "field 'accountContainer'", ConstraintLayout.class);
    activity5.distanceUnitsButton = Utils.c(source, R.id.distance_units_button, "field 'distanceUnitsButton'", TextView.class);
    activity5.distanceUnitValueTextView = Utils.c(source, R.id.distanceUnitValueTextView, "field 'distanceUnitValueTextView'", TextView.class);
    activity5.travel_quote = Utils.c(source, R.id.travel_quote, "field 'travel_quote'", TextView.class);
    activity5.travel_quote_author = Utils.c(source, R.id.travel_quote_author, "field 'travel_quote_author'", TextView.class);
    activity5.tvToolbarTitle = Utils.c(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The last three clickable views have no activity field; the binding's own field is the only
    // reference kept to each of them.
    view = Utils.b(source, R.id.tv_report_issue, "method 'clickReportIssue'");
    reportIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        activity5.clickReportIssue();
      }
    });
    view = Utils.b(source, R.id.tv_review, "method 'clickReview'");
    reviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        activity5.clickReview();
      }
    });
    view = Utils.b(source, R.id.tv_edit_account, "method 'clickEditAccount'");
    editAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        activity5.clickEditAccount();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity activity5 = this.activity5;
    // A null reference means the binding was already cleared, so a repeated unbind throws here
    // before touching any view.
    if (activity5 == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity5 = null;

      // The activity's view fields are cleared first; the clickable views are still reachable
      // through the binding's own fields below.
      activity5.osvRootContainer = null;
      activity5.tvAboutApp = null;
      activity5.tvFaq = null;
      activity5.tvPrivacy = null;
      activity5.tvTerms = null;
      activity5.tvAppVersion = null;
      activity5.tvManageSubscription = null;
      activity5.tvLogin = null;
      activity5.accountContainer = null;
      activity5.distanceUnitsButton = null;
      activity5.distanceUnitValueTextView = null;
      activity5.travel_quote = null;
      activity5.travel_quote_author = null;
      activity5.tvToolbarTitle = null;

      // Each listener is removed before its view field is set to null, because once the field is
      // null, calling setOnClickListener on it would throw a NullPointerException.
      aboutAppView.setOnClickListener(null);
      aboutAppView = null;
      faqView.setOnClickListener(null);
      faqView = null;
      privacyView.setOnClickListener(null);
      privacyView = null;
      termsView.setOnClickListener(null);
      termsView = null;
      manageSubscriptionView.setOnClickListener(null);
      manageSubscriptionView = null;
      loginView.setOnClickListener(null);
      loginView = null;
      reportIssueView.setOnClickListener(null);
      reportIssueView = null;
      reviewView.setOnClickListener(null);
      reviewView = null;
      editAccountView.setOnClickListener(null);
      editAccountView = null;

      // The base unbind runs last and clears the toolbar and the base class's activity reference.
      super.unbind();
    }
  }
}
