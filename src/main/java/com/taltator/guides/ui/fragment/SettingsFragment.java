/*
 * Settings screen with account actions, notification switches, a distance unit choice and a travel
 * quote, plus an extra debug panel when BuildConfig.DEBUG_SETTINGS is set. The fragment acts as
 * the view of SettingsPresenter: user actions are tracked through eventTracker and forwarded to
 * the presenter. The presenter calls back through the PresenterUI methods to set switch states and
 * to show the logged-in or logged-out rows. Dependencies are injected and the presenter is
 * attached in onViewCreated, so presenter callbacks rely on both having run. Distance units, map
 * style and the debug database choice are persisted through SharedPrefsCache.
 */
package com.taltator.guides.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.helpshift.support.Support;
import com.taltator.android.lpshared.util.Util;
import com.taltator.guides.BuildConfig;
import com.taltator.guides.R;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.DialogHelper;
import com.taltator.guides.common.util.UrbanAirshipHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.data.cache.SupportedPhrasebookCache;
import com.taltator.guides.data.cache.TravelQuote;
import com.taltator.guides.data.cache.TravelQuotesCache;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.activity.OnboardingActivity;
import com.taltator.guides.ui.activity.ResizingHeaderActivity;
import com.taltator.guides.ui.presenter.SettingsPresenter;
import com.taltator.guides.ui.view.ObservableScrollView;
import com.taltator.luna.LunaAPIManager;
import com.urbanairship.UAirship;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class SettingsFragment extends WaveAnimationBaseFragment implements SettingsPresenter.PresenterUI {

    ObservableScrollView scrollView;
    ViewGroup settingsContainer;
    TextView aboutAppText;
    TextView voteForCityText;
    TextView privacyText;
    TextView editAccountText;
    TextView logoutText;
    TextView loginText;
    SwitchCompat appTipsSwitch;
    SwitchCompat newCitiesSwitch;
    SwitchCompat travelAlertsSwitch;
    SwitchCompat customerSupportSwitch;
    /**
     * True only while setCheckedByPresenter is changing a switch. The switch listeners read it to
     * tell presenter-driven changes apart from user taps.
     */
    private boolean settingSwitchState;
    Button distanceUnitsButton;
    TextView distanceUnitValueTextView;
    TextView quoteText;
    TextView quoteAuthorText;
    TextView loginStatusView;
    TextView channelIdView;
    private ResizingHeaderActivity.ResizingHeader resizingHeader;
    /**
     * Shared span for value text. In debug builds setUpViews replaces it with a bold italic span
     * after the distance unit text has been styled, so only the later debug values get bold
     * italic.
     */
    StyleSpan italicSpan = new StyleSpan(Typeface.ITALIC);
    Button debugMenuButton;
    Button channelIdButton;
    Button showOnboardingButton;
    Button clearCacheButton;
    Button clearPhrasebookButton;
    RadioGroup themeRadioGroup;
    RadioButton flagshipRadio;
    RadioButton nutibrightV3Radio;
    RadioButton nutibrightV2aRadio;
    RadioButton basicRadio;
    RadioButton looseleafRadio;

    /**
     * Filled by the activity component in onViewCreated; none of these can be used before that
     * call.
     */
    @Inject SettingsPresenter presenter;
    @Inject LunaAPIManager lunaApiManager;
    @Inject UrbanAirshipHelper urbanAirshipHelper;
    @Inject TravelQuotesCache travelQuotesCache;
    @Inject SharedPrefsCache sharedPrefsCache;
    @Inject SupportedPhrasebookCache phrasebookCache;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override protected int getLayoutId() {
        // The chosen layout must contain every id the view injector requires. The debug layout
        // must also hold the debug ids that setUpViews uses without null checks.
        return (BuildConfig.DEBUG_SETTINGS) ? R.layout.fragment_settings_debug : R.layout.fragment_settings;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // The container activity must provide the resizing header.
        resizingHeader = (ResizingHeaderActivity.ResizingHeader) activity;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);

        presenter.attachView(this);
        // start receives true on a fresh creation and false when the view is rebuilt from saved
        // state.
        presenter.start(savedInstanceState == null);
    }

    @Override public void onResume() {
        presenter.onResume();
        super.onResume();
    }

    @Override public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override public void onDestroyView() {
        // Paired with attachView in onViewCreated, so each created view gets one attach and one
        // onDestroy on the presenter.
        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override public void setUpViews() {

        // pass scroll changes of the scrollview on to the header
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Only the vertical offset y is forwarded to the header; x and the old values are
                // ignored.
                resizingHeader.onContentScrolled(y);
            }
        });

        // These switch listeners ignore states set by the presenter through setAppTipsChecked and
        // the others.
        appTipsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Returning here when setCheckedByPresenter caused the change means a state pushed
                // by the presenter is neither tracked nor sent back to it.
                if (settingSwitchState) return;
                eventTracker.trackSwitch(getResourceString(R.string.edna_app_tips_switch));
                presenter.setAppTipsEnabled(isChecked);
            }
        });

        newCitiesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (settingSwitchState) return;
                eventTracker.trackSwitch(getResourceString(R.string.edna_new_cities_available_switch));
                presenter.setNewCitiesEnabled(isChecked);
            }
        });

        travelAlertsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (settingSwitchState) return;
                eventTracker.trackSwitch(getResourceString(R.string.edna_travel_alerts_switch));
                presenter.setTravelAlertsEnabled(isChecked);
            }
        });

        customerSupportSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (settingSwitchState) return;
                eventTracker.trackSwitch(getResourceString(R.string.edna_customer_support_switch));
                presenter.setCustomerSupportEnabled(isChecked);
            }
        });

        distanceUnitsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDistanceUnitsDialog(SettingsFragment.this.getActivity());
            }
        });

        String distanceUnitStr;
        // Example: with metric distance stored, the row shows the fmt_metric_u string, italic over
        // its full length.
        if (sharedPrefsCache.getMetricDistance()) {
            distanceUnitStr = getResources().getString(R.string.fmt_metric_u);
        } else {
            distanceUnitStr = getResources().getString(R.string.fmt_imperial_m);
        }

        SpannableStringBuilder spannedStr = new SpannableStringBuilder(distanceUnitStr);
        // SPAN_INCLUSIVE_INCLUSIVE covers 0 to length, so text inserted at either end would also
        // be italic.
        spannedStr.setSpan(italicSpan, 0, distanceUnitStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        distanceUnitValueTextView.setText(spannedStr);

        if (BuildConfig.DEBUG_SETTINGS) {
            // Bold italic style for the debug values
            italicSpan = new StyleSpan(Typeface.BOLD_ITALIC);

            // Debug views are not bound by the injector, so they are looked up through scrollView.
            // The debug menu and show-onboarding buttons are used without null checks, so the
            // debug layout must contain them. The other debug views are optional.
            debugMenuButton = (Button) scrollView.findViewById(R.id.debugMenuButton);
            debugMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDebugDbDialog(SettingsFragment.this.getActivity());
                }
            });

            loginStatusView = (TextView) scrollView.findViewById(R.id.debug_settings_status_login);
            if (loginStatusView != null) updateLoginStatusText();

            showOnboardingButton = (Button) scrollView.findViewById(R.id.debug_settings_button_show_onboarding);
            showOnboardingButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The onboarding flag is saved before OnboardingActivity starts.
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task, and the
                    // current activity is finished so back does not return to settings.
                    sharedPrefsCache.setShowOnboarding(true);
                    Intent intent = new Intent(SettingsFragment.this.getActivity(), OnboardingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    getActivity().finish();
                }
            });

            clearCacheButton = (Button) scrollView.findViewById(R.id.debug_settings_button_clear_cache);
            if (clearCacheButton != null) {
                clearCacheButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the stored ETags are cleared; the snackbar confirms it.
                        sharedPrefsCache.clearEtags();
                        Snackbar.make(scrollView, getResources().getString(R.string.debug_settings_message_clear_cache), Snackbar.LENGTH_SHORT).show();
                    }
                });
            }

            clearPhrasebookButton = (Button) scrollView.findViewById(R.id.debug_settings_button_clear_phrasebook);
            if (clearPhrasebookButton != null) {
                clearPhrasebookButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GuidesApplication.getInstance().getCacheCleaner().clear(phrasebookCache);
                        Snackbar.make(scrollView, getResources().getString(R.string.debug_settings_message_clear_phrasebook), Snackbar.LENGTH_SHORT).show();
                    }
                });
            }

            String channelIdText;
            try {
                // A null channel id makes isEmpty throw. The catch turns that, or any other
                // failure from UAirship, into Unavailable as well.
                if (UAirship.shared().getPushManager().getChannelId().isEmpty()) {
                    channelIdText = "Unavailable";
                } else {
                    channelIdText = UAirship.shared().getPushManager().getChannelId();
                }
            } catch (Exception ex) {
                channelIdText = "Unavailable";
            }

            channelIdButton = (Button) scrollView.findViewById(R.id.debug_settings_button_channel_id);
            if (channelIdButton != null) {
                // Copied into a final local so the click listener can capture it. The logged id is
                // the one read during setup, not a freshly fetched one.
                final String channelIdStr = channelIdText;
                channelIdButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("com.taltator.guides", "UrbanAirship Application Channel ID: " + channelIdStr);
                    }
                });
            }

            channelIdView = (TextView) scrollView.findViewById(R.id.debug_settings_channelid);
            if (channelIdView != null) {
                SpannableStringBuilder spannedChannelIdStr = new SpannableStringBuilder(channelIdText);
                // This uses the bold italic span assigned at the start of the debug block.
                spannedChannelIdStr.setSpan(italicSpan, 0, channelIdText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                channelIdView.setText(spannedChannelIdStr);
            }

            themeRadioGroup = (RadioGroup) scrollView.findViewById(R.id.themeSelectionRadioGroup);

            flagshipRadio = (RadioButton) scrollView.findViewById(R.id.lpflagshipRadioButton);
            nutibrightV3Radio = (RadioButton) scrollView.findViewById(R.id.nutibrightv3RadioButton);
            nutibrightV2aRadio = (RadioButton) scrollView.findViewById(R.id.nutibrightv2aRadioButton);
            basicRadio = (RadioButton) scrollView.findViewById(R.id.basicRadioButton);
            looseleafRadio = (RadioButton) scrollView.findViewById(R.id.looseleafRadioButton);

            // The stored style is matched by exact string, and any value not in this list checks
            // the flagship button. This runs before the listener below is attached, so the initial
            // check writes nothing back to prefs.
            String mapDisplayStyle = sharedPrefsCache.getMapDisplayStyle();
            if (mapDisplayStyle.equals("lpflagship")) {
                themeRadioGroup.check(R.id.lpflagshipRadioButton);
            } else if (mapDisplayStyle.equals("nutibright-v3")) {
                themeRadioGroup.check(R.id.nutibrightv3RadioButton);
            } else if (mapDisplayStyle.equals("nutibright-v2a")) {
                themeRadioGroup.check(R.id.nutibrightv2aRadioButton);
            } else if (mapDisplayStyle.equals("basic")) {
                themeRadioGroup.check(R.id.basicRadioButton);
            } else if (mapDisplayStyle.equals("looseleaf")) {
                themeRadioGroup.check(R.id.looseleafRadioButton);
            } else {
                themeRadioGroup.check(R.id.lpflagshipRadioButton);
            }

            themeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The choice is mapped by child position, not by id, so the order of buttons
                    // in themeSelectionRadioGroup must match these cases. For example, checking
                    // the second child (index 1) stores nutibright-v3. A position outside 0 to 4
                    // stores nothing.
                    View radioButton = themeRadioGroup.findViewById(checkedId);
                    int index = themeRadioGroup.indexOfChild(radioButton);

                    switch (index) {
                        case 0:
                            sharedPrefsCache.setMapDisplayStyle("lpflagship");
                            break;
                        case 1:
                            sharedPrefsCache.setMapDisplayStyle("nutibright-v3");
                            break;
                        case 2:
                            sharedPrefsCache.setMapDisplayStyle("nutibright-v2a");
                            break;
                        case 3:
                            sharedPrefsCache.setMapDisplayStyle("basic");
                            break;
                        case 4:
                            sharedPrefsCache.setMapDisplayStyle("looseleaf");
                            break;
                    }
                }
            });
        }

        // Show a random quote, if available.
        final ArrayList<TravelQuote> travelQuotes = travelQuotesCache.getQuotes();
        // -1 marks that no quote was chosen, so a null or empty cache leads to the fallback below.
        int quoteIndex = -1;

        if (travelQuotes != null && !travelQuotes.isEmpty()) {
            Random rand = new Random();
            // nextInt(n) returns 0 to n-1; with 3 quotes the index is 0, 1 or 2.
            quoteIndex = rand.nextInt(travelQuotes.size());
            if (quoteIndex < 0 || quoteIndex >= travelQuotes.size()) {
                quoteIndex = -1;
            }
        }

        if (quoteIndex != -1) {
            // The author gets a dash prefix and the quote is wrapped in double quotes; the
            // fallback below uses the same format.
            quoteAuthorText.setText("— " + travelQuotes.get(quoteIndex).getAuthor());
            quoteText.setText("\"" + travelQuotes.get(quoteIndex).getQuote() + "\"");

        } else {
            // Show a fallback quote.
            quoteAuthorText.setText("— Albert Einstein");
            quoteText.setText("\"I love to travel, but hate to arrive.\"");
        }
    }

    @Override public void showHelpCenter() {
        // Opens the Helpshift FAQ screen on the host activity.
        Support.showFAQs(getActivity());
    }

    @Override public void showConfirmDialog() {

        // The logout dialog supplies its own cancel and confirm views by id. Confirming dismisses
        // the dialog first, then asks the presenter to log out.
        final Dialog dialog = DialogHelper.createLogoutDialog(getActivity());

        dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.logout();
            }
        });

        dialog.show();
    }

    void onAboutAppClick() {
        eventTracker.trackOption(getResourceString(R.string.edna_about_app_option));
        // The visible label text goes to the presenter together with the integer 1; the privacy
        // row sends its label with 2.
        presenter.showWebPage(aboutAppText.getText().toString(), 1);
    }

    void onVoteForCityClick() {
        eventTracker.trackOption(getResourceString(R.string.edna_vote_city_option));
        presenter.voteForCity();
    }

    void onPrivacyClick() {
        eventTracker.trackOption(getResourceString(R.string.edna_privacy_option));
        presenter.showWebPage(privacyText.getText().toString(), 2);
    }

    void onFeedbackClick() {
        eventTracker.trackOption(getResourceString(R.string.edna_support_option));
        presenter.sendFeedback();
    }

    void onReviewClick() {
        eventTracker.trackOption(getResourceString(R.string.edna_rate_app_option));
        presenter.rateApp();
    }

    void onLogoutClick() {
        eventTracker.trackOption(getResourceString(R.string.edna_logout_option));
        presenter.onLogoutClicked();
    }

    void onLoginClick() {
        eventTracker.trackOption(getResourceString(R.string.edna_login_option));
        // Login goes to the presenter only when a network is available. Otherwise a no-connection
        // dialog offers to open the system settings screen.
        if (Util.isNetworkAvailable(context)) {
            presenter.login();
        } else {
            final FragmentActivity activity = getActivity();

            // getActivity returns null once the fragment is detached, and a finishing activity
            // gets no new dialog, so both cases skip it.
            if (activity != null && !activity.isFinishing()) {
                final Dialog dialog = DialogHelper.createNoConnectionDialog(activity);

                dialog.findViewById(R.id.dialog_settings).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        dialog.dismiss();
                        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                });

                dialog.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        }
    }

    void onEditAccountClick() {
        eventTracker.trackOption(getResourceString(R.string.edna_edit_account_option));
        // getSub is read on every click, so the value passed reflects the account state at that
        // moment.
        presenter.editAccount(lunaApiManager.getSub(context));
    }

    private String getResourceString(int resId) {
        return context.getResources().getString(resId);
    }

    @Override public boolean isLoggedIn() {
        // Login state is read from the API manager on each call, not cached in the fragment.
        return lunaApiManager.isLoggedIn(context);
    }

    @Override public void showLoggedOutState() {
        // Logout and edit account are hidden and login shown; showLoggedInState is the exact
        // mirror. Both ask the header to refresh afterwards.
        logoutText.setVisibility(View.GONE);
        editAccountText.setVisibility(View.GONE);
        loginText.setVisibility(View.VISIBLE);
        resizingHeader.refreshHeader();
    }

    @Override public void showLoggedInState() {
        logoutText.setVisibility(View.VISIBLE);
        editAccountText.setVisibility(View.VISIBLE);
        loginText.setVisibility(View.GONE);
        resizingHeader.refreshHeader();
    }

    @Override public void logOut() {
        lunaApiManager.logout(context);
    }

    @Override public String getUserEmail() {
        // Read from the API manager's stored preferences under the key pref:email.
        return lunaApiManager.getPreference(context, "pref:email");
    }

    @Override protected List<List<View>> getWaveViewGroups() {
        // Each direct child of settingsContainer becomes its own one-view group, in child order.
        // For example, a container with 6 rows yields 6 groups of one view each.
        List<List<View>> viewGroups = new ArrayList<>();

        for (int i = 0; i < settingsContainer.getChildCount(); i++) {
            View view = settingsContainer.getChildAt(i);

                List<View> viewGroup = new ArrayList<>();
                viewGroup.add(view);

                viewGroups.add(viewGroup);
        }

        return viewGroups;
    }

    @Override protected int getWaveSegmentCount(int animationStage) {
        // One segment per stage whatever the stage is, and isWaveItemEnabled returns false for
        // every position.
        return 1;
    }

    @Override protected boolean isWaveItemEnabled(int position) {
        return false;
    }

    @Override public void stopWaveAnimation() {
        setWaveStage(-1);
    }

    /**
     * Sets the checked property of the App Tips switch
     */
    @Override
    public void setAppTipsChecked(boolean isChecked) {
        setCheckedByPresenter(appTipsSwitch, isChecked);
    }

    /**
     * Sets the checked property of the New Cities Available switch
     */
    @Override
    public void setNewCitiesChecked(boolean isChecked) {
        setCheckedByPresenter(newCitiesSwitch, isChecked);
    }

    /**
     * Sets the checked property of the Travel Alerts switch
     */
    @Override public void setTravelAlertsChecked(boolean isChecked) {
        setCheckedByPresenter(travelAlertsSwitch, isChecked);
    }

    /**
     * Sets the checked property of the Customer Support switch
     */
    @Override public void setCustomerSupportChecked(boolean isChecked) {
        setCheckedByPresenter(customerSupportSwitch, isChecked);
    }

    /**
     * The listeners from setUpViews skip this change while settingSwitchState is set.
     */
    private void setCheckedByPresenter(SwitchCompat switchView, boolean isChecked) {
        // setChecked calls the change listener synchronously when the state actually changes, so
        // the flag is true while that listener runs. Setting the state a switch already has fires
        // no listener at all.
        settingSwitchState = true;
        switchView.setChecked(isChecked);
        settingSwitchState = false;
    }

    /**
     * Updates the login status text depending on currently saved settings.
     */
    private void updateLoginStatusText() {
        String statusText;
        // There are three outcomes. Staging with a non-empty database URL shows the db string,
        // staging without one shows the atl string, and anything else shows the production string.
        if (sharedPrefsCache.useStagingDb()) {
            if (!sharedPrefsCache.getStagingDatabaseUrl().isEmpty()) {
                statusText = getResources().getString(R.string.debug_settings_status_login_string_db);
            } else {
                statusText = getResources().getString(R.string.debug_settings_status_login_string_atl);
            }
        } else {
            statusText = getResources().getString(R.string.debug_settings_status_login_string_production);
        }

        SpannableStringBuilder spannedStatusText = new SpannableStringBuilder(statusText);
        // Uses italicSpan, which in debug builds is already bold italic by the time setUpViews
        // calls this.
        spannedStatusText.setSpan(italicSpan, 0, statusText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        loginStatusView.setText(spannedStatusText);
    }

    /**
     * Updates the distance units text based on current settings.
     *
     * @param context The context.
     */
    private void updateDistanceUnitText(Context context) {
        String distanceUnitStr;
        if (sharedPrefsCache.getMetricDistance()) {
            distanceUnitStr = context.getResources().getString(R.string.fmt_metric_u);
        } else {
            distanceUnitStr = context.getResources().getString(R.string.fmt_imperial_m);
        }

        SpannableStringBuilder spannedStr = new SpannableStringBuilder(distanceUnitStr);
        // A new italic span is created here, unlike in setUpViews, so this text stays plain italic
        // even after italicSpan became bold italic.
        spannedStr.setSpan(new StyleSpan(Typeface.ITALIC), 0, distanceUnitStr.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        distanceUnitValueTextView.setText(spannedStr);
    }

    /**
     * Shows a distance units selection dialog.
     *
     * @param activity The activity.
     */
    private void showDistanceUnitsDialog(Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(activity.getResources().getString(R.string.edna_edit_account_distance_units));

        String[] units = {
                activity.getResources().getString(R.string.fmt_imperial_m),
                activity.getResources().getString(R.string.fmt_metric_u)
        };

        // Index 0 is imperial and index 1 metric, matching the order of units above; for example,
        // metric stored preselects index 1.
        int selectedUnitIndex = sharedPrefsCache.getMetricDistance() ? 1 : 0;

        builder.setSingleChoiceItems(units, selectedUnitIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The preference is written on every tap, before Done is pressed. The row text is
                // refreshed only when Done is pressed.
                switch (which) {
                    case 0:
                        sharedPrefsCache.setMetricDistance(false);
                        break;
                    case 1:
                        sharedPrefsCache.setMetricDistance(true);
                        break;
                }
            }
        });

        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                if (distanceUnitValueTextView != null) {
                    SettingsFragment.this.updateDistanceUnitText(builder.getContext());
                }

                dialog.dismiss();
            }
        });

        // Not cancelable, so back or an outside touch cannot close the dialog. Done is the only
        // way out, which keeps the row text in step with the saved preference.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows a Debug menu for selecting what environment we want to point our app to.
     *
     * @param activity The activity.
     */
    private void showDebugDbDialog(Activity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Inflated with a null parent, so layout params on the root of dialog_settings_debug are
        // not applied.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_settings_debug, null);
        builder.setView(dialogView);

        Button stagingButton = (Button) dialogView.findViewById(R.id.dialog_select_staging_db);
        Button productionButton = (Button) dialogView.findViewById(R.id.dialog_select_production_db);
        Button debugButton = (Button) dialogView.findViewById(R.id.dialog_select_debug_db);

        final EditText debugDbEditText = (EditText) dialogView.findViewById(R.id.dialog_debug_edit_text);

        stagingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Staging and production pass an empty second argument; only the debug choice
                // supplies text.
                presenter.selectDbSource(SettingsPresenter.DbSource.STAGING_DB, "");
            }
        });

        productionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectDbSource(SettingsPresenter.DbSource.PRODUCTION_DB, "");
            }
        });

        debugButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Input is trimmed before the check and before sending. For example, input of only
                // spaces counts as empty and shows a snackbar, while " host " is sent as "host".
                if (debugDbEditText != null && debugDbEditText.getText().toString().trim().isEmpty()) {
                    Snackbar.make(scrollView, getResources().getString(R.string.debug_settings_dialog_empty_edittext_message), Snackbar.LENGTH_SHORT).show();
                } else if (debugDbEditText != null) {
                    presenter.selectDbSource(SettingsPresenter.DbSource.DEBUG_DB, debugDbEditText.getText().toString().trim());
                }
            }
        });

        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Done applies no choice itself; the buttons above already sent it to the
                // presenter. Done only shows the message and refreshes the status text from the
                // saved settings.
                Snackbar.make(scrollView, getResources().getString(R.string.debug_settings_message_login_db), Snackbar.LENGTH_LONG).show();

                if (loginStatusView != null) {
                    SettingsFragment.this.updateLoginStatusText();
                }

                dialog.dismiss();
            }
        });

        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();

        if (alertDialog != null) alertDialog.show();
    }
}
