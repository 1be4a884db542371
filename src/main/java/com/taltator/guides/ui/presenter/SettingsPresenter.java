package com.taltator.guides.ui.presenter;

import com.helpshift.Core;
import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.R;
import com.taltator.guides.common.Bus;
import com.taltator.guides.common.util.ParseHelper;
import com.taltator.guides.common.util.UrbanAirshipHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.luna.common.event.LunaUserAuthorizedEvent;

import javax.inject.Inject;

/**
 * Presenter of the settings list: the notification categories (push tags), the content pages
 * (about, privacy), feedback, rating, the account (login, logout, edit) and, in debug builds, the
 * database source.
 */
public class SettingsPresenter extends BasePresenter<SettingsPresenter.PresenterUI> {

    /**
     * The pages showWebPage opens.
     */
    public static final int PAGE_ABOUT = 1;
    public static final int PAGE_PRIVACY = 2;

    // where the account is edited (the account service's own pages), followed by the user's sub
    private static final String EDIT_ACCOUNT_URL = "https://auth.example/account/";
    // the web form for voting for the next city
    private static final String VOTE_FOR_CITY_URL = "https://www.guides.example/vote-for-a-city";

    /**
     * Where the app's city databases come from (debug builds).
     */
    public enum DbSource {
        STAGING_DB, PRODUCTION_DB, DEBUG_DB
    }

    /**
     * Also the source of logins started here, which LunaUserAuthorizedEvent carries back.
     */
    private final String tag = SettingsPresenter.class.getSimpleName();

    @Inject Bus bus;
    @Inject SharedPrefsCache sharedPrefsCache;
    @Inject ParseHelper parseHelper;
    @Inject UrbanAirshipHelper urbanAirshipHelper;

    @Inject
    public SettingsPresenter() {
        // required empty constructor for injection
    }

    /**
     * Shows the stored notification choices, then sets the views up. The switches are set before
     * their listeners are, so showing a stored choice does not store or track it again.
     */
    @Override
    public void start(boolean isViewCreated) {
        attach();
        bus.register(this);
        analyticsHelper.trackSettingsScreen();

        getUI().setAppTipsChecked(urbanAirshipHelper.hasTag(UrbanAirshipHelper.TAG_APP_TIPS));
        getUI().setNewCitiesChecked(urbanAirshipHelper.hasTag(UrbanAirshipHelper.TAG_NEW_CITIES));
        getUI().setTravelAlertsChecked(urbanAirshipHelper.hasTag(UrbanAirshipHelper.TAG_TRAVEL_ALERTS));
        getUI().setCustomerSupportChecked(urbanAirshipHelper.hasTag(UrbanAirshipHelper.TAG_CUSTOMER_SUPPORT));
        getUI().setUpViews();
    }

    /**
     * The login state is shown on every resume, so a login made in the login screen shows on return.
     */
    public void onResume() {
        showLoginState();
    }

    /**
     * A wave still running when the screen is left is ended.
     */
    public void onPause() {
        getUI().stopWaveAnimation();
    }

    public void onDestroy() {
        // Pairs with bus.register() in start().
        bus.unregister(this);
        detach();
    }

    public void onEventMainThread(LunaUserAuthorizedEvent event) {
        // only logins started from this screen
        if (TextUtil.equals(event.getSource(), tag)) {
            showLoginState();
        }
    }

    private void showLoginState() {
        if (getUI().isLoggedIn()) {
            getUI().showLoggedInState();
        } else {
            getUI().showLoggedOutState();
        }
    }

    public void setAppTipsEnabled(boolean enabled) {
        urbanAirshipHelper.setTagEnabled(UrbanAirshipHelper.TAG_APP_TIPS, enabled);
    }

    public void setNewCitiesEnabled(boolean enabled) {
        urbanAirshipHelper.setTagEnabled(UrbanAirshipHelper.TAG_NEW_CITIES, enabled);
    }

    public void setTravelAlertsEnabled(boolean enabled) {
        urbanAirshipHelper.setTagEnabled(UrbanAirshipHelper.TAG_TRAVEL_ALERTS, enabled);
    }

    public void setCustomerSupportEnabled(boolean enabled) {
        urbanAirshipHelper.setTagEnabled(UrbanAirshipHelper.TAG_CUSTOMER_SUPPORT, enabled);
    }

    /**
     * Opens the content page (PAGE_ABOUT or PAGE_PRIVACY) under the given title; the page's bundled
     * copy is its content resource.
     */
    public void showWebPage(String title, int page) {
        switch (page) {
            case PAGE_ABOUT:
                analyticsHelper.trackAboutScreen();
                navigator.openSettings(title, R.raw.settings_about);
                break;
            case PAGE_PRIVACY:
                analyticsHelper.trackPrivacyScreen();
                navigator.openSettings(title, R.raw.settings_privacy);
                break;
        }
    }

    public void voteForCity() {
        navigator.openUrl(VOTE_FOR_CITY_URL);
    }

    /**
     * Opens the help center, with the signed-in user's e-mail (none when signed out) as the
     * contact address.
     */
    public void sendFeedback() {
        Core.setNameAndEmail(null, getUI().isLoggedIn() ? getUI().getUserEmail() : null);
        getUI().showHelpCenter();
    }

    public void rateApp() {
        navigator.openPlayStore();
    }

    public void onLogoutClicked() {
        getUI().showConfirmDialog();
    }

    public void login() {
        navigator.openLogin(tag);
    }

    public void logout() {
        getUI().logOut();
        parseHelper.logOut();
        getUI().showLoggedOutState();
    }

    public void editAccount(String sub) {
        navigator.openUrl(EDIT_ACCOUNT_URL + sub);
    }

    /**
     * Stores where the city databases come from: staging (its own host, or the url given for the
     * debug source) or production.
     */
    public void selectDbSource(DbSource source, String url) {
        switch (source) {
            case STAGING_DB:
                sharedPrefsCache.setUseStagingDb(true);
                sharedPrefsCache.setStagingDatabaseUrl("");
                break;
            case PRODUCTION_DB:
                sharedPrefsCache.setUseStagingDb(false);
                sharedPrefsCache.setStagingDatabaseUrl("");
                break;
            case DEBUG_DB:
                sharedPrefsCache.setUseStagingDb(true);
                sharedPrefsCache.setStagingDatabaseUrl(url);
                break;
        }
    }

    public interface PresenterUI {
        void setUpViews();

        void showHelpCenter();

        void showConfirmDialog();

        boolean isLoggedIn();

        void showLoggedOutState();

        void showLoggedInState();

        void logOut();

        String getUserEmail();

        void stopWaveAnimation();

        void setAppTipsChecked(boolean isChecked);

        void setNewCitiesChecked(boolean isChecked);

        void setTravelAlertsChecked(boolean isChecked);

        void setCustomerSupportChecked(boolean isChecked);
    }
}
