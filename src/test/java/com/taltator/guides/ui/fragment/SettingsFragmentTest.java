/*
 * Tests the settings screen opened through SettingsTestSupport.openSettings inside a
 * CityListActivity. It covers the notification switches and their push tags, the distance unit as
 * seen on a Paris POI row, the travel quote drawn from the hosts' data, login through the account
 * screen with the help center's stored e-mail, and the no-connection dialog. settings is per-test
 * state, and tearDown destroys whichever settings activity is left; the notification test destroys
 * the first screen itself before reopening. Results that arrive after a click are polled with
 * TestData.waitFor or run out by idling the main looper, and library internals are read by
 * reflection.
 */
package com.taltator.guides.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.widget.SwitchCompat;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.helpshift.support.HSApiData;
import com.helpshift.support.SupportInternal;
import com.taltator.guides.R;
import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.di.modules.ApplicationModule;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.guides.ui.view.PoiItemView;
import com.taltator.guides.common.util.UrbanAirshipHelper;
import com.taltator.luna.ui.activity.LunaLoginActivity;
import com.urbanairship.UAirship;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.LunaStandIn;
import standin.StandInHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings list, in the host the city list gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private Application app;
    private ActivityController<CityListActivity> settings;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInHosts.start();
    }

    @After
    public void tearDown() throws Exception {
        if (settings != null) {
            settings.pause().stop().destroy();
        }
    }

    @Test
    public void notificationSwitchedOff_staysOffWhenTheSettingsAreOpenedAgain() throws Exception {
        openSettings();
        SwitchCompat appTips = settings.get().findViewById(R.id.sw_app_tips);
        // The app-tips switch starts on, so the click turns it off.
        assertTrue(appTips.isChecked());
        appTips.performClick();
        // Destroyed before reopening, so the second screen reads the saved state rather than the
        // live switch.
        settings.pause().stop().destroy();

        openSettings();
        assertFalse(((SwitchCompat) settings.get().findViewById(R.id.sw_app_tips)).isChecked());
        // Travel alerts were left alone and must stay on; the off state applies to app tips only.
        assertTrue(((SwitchCompat) settings.get().findViewById(R.id.sw_travel_alerts)).isChecked());
        // The push tags follow the switches: the app-tips tag is removed and the travel-alerts tag
        // is kept.
        assertFalse(UAirship.shared().getPushManager().getTags().contains(UrbanAirshipHelper.TAG_APP_TIPS));
        assertTrue(UAirship.shared().getPushManager().getTags().contains(UrbanAirshipHelper.TAG_TRAVEL_ALERTS));
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void switchingTheDistanceUnit_changesTheDistancesOnPoiRows() throws Exception {
        TestData.installCityDatabase(app, "paris");
        // the device is in Paris
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The favourite's distance is measured from these coordinates in central Paris.
        TestData.simulateLocation(app, 48.8566, 2.3522);
        // a favourite, listed on the city's Favourites tab
        ApplicationModule module = GuidesApplication.getInstance().getApplicationModule();
        // Saves POI 1001 as the Paris favourites, so the Favourites tab lists its row.
        module.provideFavoritesCache(module.provideSharedPrefsCache(module.provideSharedPreferences()), module.provideParseHelper(),
                module.provideAnalyticsHelper(module.provideSharedPreferences())).saveFavorites("paris", Arrays.asList("1001"));
        // Before any change, the unit shown is miles.
        String inMiles = poiRowSubtitle();
        assertTrue(inMiles, inMiles.endsWith(" mi"));

        openSettings();
        settings.get().findViewById(R.id.distanceUnitsButton).performClick();
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks item 1 of the unit list, which the label afterwards shows to be Kilometres, then
        // confirms it with the positive button.
        units.getListView().performItemClick(null, 1, 1);
        units.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work of the dialog and the label update before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Kilometres", ((TextView) settings.get().findViewById(R.id.distanceUnitValueTextView)).getText().toString());

        String inKilometres = poiRowSubtitle();
        assertTrue(inKilometres, inKilometres.endsWith(" km"));
        // Shown values are rounded, so the km figure is compared to miles × 1.6 within 0.15: 2.0
        // mi expects 3.2 km and accepts anything from 3.05 to 3.35.
        assertEquals(distance(inMiles) * 1.6, distance(inKilometres), 0.15);
    }

    @Test
    public void travelQuote_isOneOfTheHostsQuotes() throws Exception {
        // The quotes file is resolved against the standin.root system property, or the working
        // directory when that property is unset.
        File hostsQuotes = new File(System.getProperty("standin.root", "."),
                "stubs/hosts/data/static.example/flagship/travel_quotes.json");
        List<String> quotes = new ArrayList<>();
        for (JsonElement quote : new JsonParser().parse(new String(Files.readAllBytes(hostsQuotes.toPath()), "UTF-8")).getAsJsonArray()) {
            // Each quote is wrapped in double quotes to match how the screen shows it.
            quotes.add("\"" + quote.getAsJsonObject().get("quote").getAsString() + "\"");
        }
        // Reloads the quotes before the screen opens, so the screen draws from the hosts' file
        // read above.
        SettingsTestSupport.reloadTravelQuotes();
        openSettings();
        String shown = ((TextView) settings.get().findViewById(R.id.travel_quote)).getText().toString();
        // Only membership is checked, since the screen may show any one of the quotes.
        assertTrue(shown, quotes.contains(shown));
    }

    @Test
    public void loggedIn_theHelpCenterGetsTheAccountsEmail_andLogoutClearsIt() throws Exception {
        ((LunaStandIn) StandInHosts.handler(LunaStandIn.HOSTS[0])).addUser("walker", "walker@mail.example", "correct-horse-battery");
        openSettings();
        // While logged out, the login row is visible.
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.tv_login).getVisibility());

        settings.get().findViewById(R.id.tv_login).performClick();
        Intent loginScreen = shadowOf(settings.get()).getNextStartedActivity();
        // The recorded intent is built into a real LunaLoginActivity so that its form can be
        // filled and submitted.
        ActivityController<LunaLoginActivity> login = Robolectric.buildActivity(LunaLoginActivity.class, loginScreen).setup();
        ((EditText) login.get().findViewById(com.taltator.luna.R.id.luna_et_email)).setText("walker@mail.example");
        ((EditText) login.get().findViewById(com.taltator.luna.R.id.luna_et_password)).setText("correct-horse-battery");
        login.get().findViewById(com.taltator.luna.R.id.luna_bt_submit).performClick();
        // Login finishes after the submit click returns, and the settings screen then shows the
        // logout row, so that row is polled for.
        TestData.waitFor(() -> settings.get().findViewById(R.id.tv_logout).getVisibility() == View.VISIBLE);
        login.pause().stop().destroy();
        // The login and logout rows never show at the same time.
        assertEquals(View.GONE, settings.get().findViewById(R.id.tv_login).getVisibility());

        settings.get().findViewById(R.id.tv_feedback).performClick();
        // Opening feedback hands the account's e-mail to the help center, which is read back
        // through helpCenterEmail.
        TestData.waitFor(() -> "walker@mail.example".equals(helpCenterEmail()));

        settings.get().findViewById(R.id.tv_logout).performClick();
        // Clicks dialog_settings in the logout confirmation, then idles the looper so the rows can
        // update.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, settings.get().findViewById(R.id.tv_login).getVisibility());
        assertEquals(View.GONE, settings.get().findViewById(R.id.tv_logout).getVisibility());

        settings.get().findViewById(R.id.tv_feedback).performClick();
        // After logout, opening feedback again leaves the help center with an empty e-mail.
        TestData.waitFor(() -> helpCenterEmail().isEmpty());
    }

    @Test
    public void login_withoutAConnection_offersTheSystemSettingsInstead() throws Exception {
        openSettings();
        // The network is removed only after the screen has opened, so just the login click sees no
        // connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        settings.get().findViewById(R.id.tv_login).performClick();
        Dialog noConnection = ShadowDialog.getLatestDialog();
        assertTrue(noConnection.isShowing());
        // The dialog appears instead of the login screen, so no activity was started.
        assertNull("no login screen", shadowOf(settings.get()).getNextStartedActivity());

        // The dialog's dialog_settings button closes the dialog and starts the system settings.
        noConnection.findViewById(R.id.dialog_settings).performClick();
        assertFalse(noConnection.isShowing());
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(settings.get()).getNextStartedActivity().getAction());
    }

    /**
     * The contact e-mail the help center holds. The help center SDK is installed once per process
     * (here: per test sandbox) and keeps its data with the app it was first installed for.
     */
    private static String helpCenterEmail() throws Exception {
        // data is a static field of SupportInternal, hence the null receiver passed to get.
        Field data = SupportInternal.class.getDeclaredField("data");
        data.setAccessible(true);
        return ((HSApiData) data.get(null)).getEmail();
    }

    /** The number of the distance that ends a row's subtitle. */
    private static double distance(String subtitle) {
        String[] words = subtitle.split(" ");
        // The number is the word before the unit: "1.3 mi" split on spaces ends with "1.3" and
        // "mi", so words[length - 2] gives 1.3.
        return Double.parseDouble(words[words.length - 2]);
    }

    /** The subtitle of the POI row on the Favourites tab of Paris. */
    private String poiRowSubtitle() throws Exception {
        // A fresh city screen on each call, so the row reflects the unit setting at that moment.
        final ActivityController<MainActivity> city = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app, "paris", "Paris", "Europe")).setup();
        city.get().findViewById(R.id.tv_tab_favorites).performClick();
        final View[] row = new View[1];
        // The assignment inside the lambda stores the row in the array as soon as a poll finds it.
        TestData.waitFor(() -> (row[0] = firstPoiRow(city.get().getWindow().getDecorView())) != null);
        String subtitle = ((TextView) row[0].findViewById(R.id.tv_subtitle)).getText().toString();
        // Destroyed before returning, so no call leaves a city screen behind.
        city.pause().stop().destroy();
        return subtitle;
    }

    private static View firstPoiRow(View view) {
        // Depth-first, children in index order, so the first PoiItemView in layout order is the
        // one returned.
        if (view instanceof PoiItemView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = firstPoiRow(((ViewGroup) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private void openSettings() throws Exception {
        // Replaces settings, which tearDown destroys.
        settings = SettingsTestSupport.openSettings();
    }
}
