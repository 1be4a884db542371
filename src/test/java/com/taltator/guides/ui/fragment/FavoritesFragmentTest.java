/*
 * Drives the favourites tab of the Paris city screen. Favourites are saved through the tab's own
 * favourite helper; one is removed by dragging its row onto the remove bar and brought back from
 * the snackbar. Two logins merge device favourites with the Favorites objects kept in the Parse
 * cloud for the account. The checks compare the list rows, the comma-joined ids stored on the
 * device for the city, and the map markers; the cloud checks read the Parse Favorites objects.
 * favourite needs the tab open, so openFavouritesTab runs first.
 */
package com.taltator.guides.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.parse.ParseUser;
import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.ui.activity.CityListActivity;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.luna.ui.activity.LunaLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import standin.LunaStandIn;
import standin.ParseStandIn;
import standin.StandInHosts;

import static com.taltator.guides.FavoritesTestSupport.cityDatabase;
import static com.taltator.guides.FavoritesTestSupport.drag;
import static com.taltator.guides.FavoritesTestSupport.favoritesList;
import static com.taltator.guides.FavoritesTestSupport.find;
import static com.taltator.guides.FavoritesTestSupport.rowTitles;
import static com.taltator.guides.FavoritesTestSupport.storedIds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The favourites tab of a seeded city. A phone taller than the default one: two favourites show
 * below the map, the second one's foot in the strip at the bottom, where the list (not the map)
 * takes touches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class FavoritesFragmentTest {

    private Application app;
    private CityDatabaseHelper paris;
    /**
     * Names are read from the database, so assertions follow whatever the seed data calls POIs
     * 1001 and 1003.
     */
    private String louvre;
    private String notreDame;
    /**
     * Set by openFavouritesTab or rebuilt after a login; tearDown skips it when null.
     */
    private ActivityController<MainActivity> main;
    /**
     * Set only by tests that open the login screen.
     */
    private ActivityController<LunaLoginActivity> login;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInHosts.start();
        TestData.installCityDatabase(app, "paris");
        paris = cityDatabase("paris");
        louvre = paris.getPoiDao().loadPoi("1001").getName();
        notreDame = paris.getPoiDao().loadPoi("1003").getName();
    }

    @After
    public void tearDown() {
        // Logging out stops a logged-in user from carrying into the next test.
        ParseUser.logOut();
        if (login != null) {
            login.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void favourites_areListedInStoredOrder_removedByDragOntoTheRemoveBar_andBroughtBackByUndo() throws Exception {
        openFavouritesTab();
        View emptyView = main.get().findViewById(R.id.vg_empty_view);
        assertEquals(View.VISIBLE, emptyView.getVisibility());

        // two POIs saved on their pages, then back to the tab
        main.pause();
        // The activity is paused while saving, as when the user is on the POI pages; the rows are
        // awaited after it resumes.
        favourite("1001");
        favourite("1003");
        main.resume();
        TestData.waitFor(() -> rowTitles(favoritesList(main.get())).size() == 2);
        RecyclerView list = favoritesList(main.get());
        // Notre-Dame, saved second, is listed first.
        assertEquals("newest first, as stored", Arrays.asList(notreDame, louvre), rowTitles(list));
        assertEquals(View.GONE, emptyView.getVisibility());
        // Markers are compared as sorted sets, so their order on the map does not matter.
        TestData.waitFor(() -> mapMarkers().equals(new TreeSet<>(Arrays.asList("1001", "1003"))));

        // Adapter position 2 is the Louvre row, as the checks after the drop show; position 0
        // holds no favourite. The drop target is the remove bar at the foot of the screen.
        drag(main.get(), list.findViewHolderForAdapterPosition(2).itemView, main.get().findViewById(R.id.vg_remove_bar));
        assertEquals(Arrays.asList(notreDame), rowTitles(list));
        assertEquals("1003", storedIds("paris"));
        // The remove bar hides again once the drag ends.
        assertEquals(View.GONE, main.get().findViewById(R.id.vg_remove_bar).getVisibility());
        assertEquals(new TreeSet<>(Arrays.asList("1003")), mapMarkers());

        // The undo button is the snackbar action found under the decor view; idling runs the
        // restore before the checks.
        find(main.get().getWindow().getDecorView(), android.support.design.R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(notreDame, louvre), rowTitles(list));
        // Undo puts Louvre back after Notre-Dame in the stored string, matching the row order.
        assertEquals("1003,1001", storedIds("paris"));
        assertEquals(new TreeSet<>(Arrays.asList("1001", "1003")), mapMarkers());
    }

    @Test
    public void loginFromThePrompt_sendsTheLocalFavouritesToTheCloud_andTheCloudOnesComeBack() throws Exception {
        LunaStandIn luna = (LunaStandIn) StandInHosts.handler(LunaStandIn.HOSTS[0]);
        ParseStandIn parse = (ParseStandIn) StandInHosts.handler(ParseStandIn.HOST);
        // Registers an account with the login service; the returned id is mapped to a Parse user
        // on the next line.
        String account = luna.addUser("collector", "collector@mail.example", "correct-horse-battery");
        // the account saved favourites in Paris before, on another device (1015 has no place on
        // the map and is not listed)
        String user = parse.userForLunaAccount(account);
        // The cloud already holds 1003 and 1015 for Paris.
        saveInCloud(parse, user, "paris", "1003", "1015");
        openFavouritesTab();

        // the first favourite, saved while not logged in, asks to log in
        favourite("1001");
        // The login prompt is the most recent dialog shown.
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.login_button).performClick();
        Intent loginScreen = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LunaLoginActivity.class.getName(), loginScreen.getComponent().getClassName());
        login = Robolectric.buildActivity(LunaLoginActivity.class, loginScreen).setup();
        ((EditText) login.get().findViewById(com.taltator.luna.R.id.luna_et_email)).setText("collector@mail.example");
        ((EditText) login.get().findViewById(com.taltator.luna.R.id.luna_et_password)).setText("correct-horse-battery");
        login.get().findViewById(com.taltator.luna.R.id.luna_bt_submit).performClick();

        // Waits for a single Favorites object holding three ids: device 1001 merged with cloud
        // 1003 and 1015.
        TestData.waitFor(() -> cloudFavorites(parse, user).size() == 1
                && cloudFavorites(parse, user).get(0).getAsJsonArray("").size() == 3);
        // The merged list starts with the device favourite.
        assertEquals("[\"1001\",\"1003\",\"1015\"]", cloudFavorites(parse, user).get(0).getAsJsonArray("").toString());
        assertEquals(1, cloudFavorites(parse, user).size());
        // After the upload the device no longer stores ids for Paris.
        assertNull("no longer kept on the device", storedIds("paris"));
        // Only 1001 and 1003 are listed, Louvre first.
        TestData.waitFor(() -> rowTitles(favoritesList(main.get())).equals(Arrays.asList(louvre, notreDame)));
    }

    @Test
    public void loginFromSettings_keepsTheDevicesFavourite_andBringsTheAccountsOnes() throws Exception {
        LunaStandIn luna = (LunaStandIn) StandInHosts.handler(LunaStandIn.HOSTS[0]);
        ParseStandIn parse = (ParseStandIn) StandInHosts.handler(ParseStandIn.HOST);
        String user = parse.userForLunaAccount(luna.addUser("settler", "settler@mail.example", "correct-horse-battery"));
        // The cloud holds only 1003 for this account.
        saveInCloud(parse, user, "paris", "1003");
        // a favourite kept on the device: the login prompt is put off, the city left
        openFavouritesTab();
        favourite("1001");
        // Cancelling the prompt leaves 1001 stored on the device alone.
        TestData.tap(ShadowDialog.getLatestDialog().findViewById(R.id.login_cancel));
        // The city screen is destroyed, so the login happens with no favourites tab alive.
        main.pause().stop().destroy();

        ActivityController<CityListActivity> settings = SettingsTestSupport.openSettings();
        settings.get().findViewById(R.id.tv_login).performClick();
        // The login screen is built from the intent the settings entry recorded.
        login = Robolectric.buildActivity(LunaLoginActivity.class, shadowOf(settings.get()).getNextStartedActivity()).setup();
        ((EditText) login.get().findViewById(com.taltator.luna.R.id.luna_et_email)).setText("settler@mail.example");
        ((EditText) login.get().findViewById(com.taltator.luna.R.id.luna_et_password)).setText("correct-horse-battery");
        login.get().findViewById(com.taltator.luna.R.id.luna_bt_submit).performClick();
        // The logout entry showing confirms the login finished.
        TestData.waitFor(() -> settings.get().findViewById(R.id.tv_logout).isShown());
        settings.pause().stop().destroy();

        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "paris", "Paris", "Europe")).setup();
        // Waits for the city screen's content before switching tab.
        TestData.waitFor(() -> main.get().findViewById(R.id.category1) != null);
        TestData.tap(main.get().findViewById(R.id.tv_tab_favorites));
        // Device 1001 and cloud 1003 are both listed.
        TestData.waitFor(() -> rowTitles(favoritesList(main.get())).equals(Arrays.asList(louvre, notreDame)));
        // The cloud object grows to two ids with the device one first, and stays a single object.
        TestData.waitFor(() -> cloudFavorites(parse, user).get(0).getAsJsonArray("").size() == 2);
        assertEquals("[\"1001\",\"1003\"]", cloudFavorites(parse, user).get(0).getAsJsonArray("").toString());
        assertEquals(1, cloudFavorites(parse, user).size());
    }

    /** The POIs the favourites tab's map (the map SDK stand-in) has markers for. */
    private Set<String> mapMarkers() {
        // A TreeSet is sorted and has no duplicates, so callers can compare it with equals
        // whatever the marker order.
        Set<String> poiIds = new TreeSet<>();
        // Map fragments are children of the tab, so the tab's child fragment manager is searched.
        for (Fragment fragment : favoritesTab().getChildFragmentManager().getFragments()) {
            if (fragment instanceof RenvinorMapFragment) {
                poiIds.addAll(RenvinorMapFragmentTest.markerIds((RenvinorMapFragment) fragment));
            }
        }
        return poiIds;
    }

    /**
     * Returns null if no FavoritesFragment is attached yet.
     */
    private FavoritesFragment favoritesTab() {
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FavoritesFragment) {
                return (FavoritesFragment) fragment;
            }
        }
        return null;
    }

    private void openFavouritesTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "paris", "Paris", "Europe")).setup();
        main.get().findViewById(R.id.tv_tab_favorites).performClick();
        // The tab counts as open once its empty view exists and is visible.
        TestData.waitFor(() -> main.get().findViewById(R.id.vg_empty_view) != null
                && main.get().findViewById(R.id.vg_empty_view).getVisibility() == View.VISIBLE);
    }

    /**
     * Saves a POI as its page's favourite button does (FavoriteHelper.setFavoriteState(poi, true)),
     * with the helper the tab was given.
     */
    private void favourite(final String poiId) throws Exception {
        // favoriteHelper is read from the attached tab, so the tab must be open.
        favoritesTab().favoriteHelper.setFavoriteState(paris.getPoiDao().loadPoi(poiId), true);
        // storedIds is null before anything is stored, hence the null check. The wait ends when
        // the id appears in the comma-joined string.
        TestData.waitFor(() -> storedIds("paris") != null && storedIds("paris").contains(poiId));
    }

    /** The Favorites objects the Parse stand-in keeps for a user. */
    private static List<JsonObject> cloudFavorites(ParseStandIn parse, String userId) {
        List<JsonObject> kept = new ArrayList<>();
        // Keeps only the objects whose user pointer has this objectId.
        for (JsonObject favorites : parse.objects("Favorites")) {
            if (userId.equals(favorites.getAsJsonObject("user").get("objectId").getAsString())) {
                kept.add(favorites);
            }
        }
        return kept;
    }

    /** A city's favourites kept for a user, as the app's own save leaves them. */
    private static void saveInCloud(ParseStandIn parse, String userId, String cityId, String... poiIds) {
        JsonObject favorites = new JsonObject();
        favorites.addProperty("cityId", cityId);
        JsonObject user = new JsonObject();
        // A Parse pointer to the _User class, the form Parse uses to refer to a user.
        user.addProperty("__type", "Pointer");
        user.addProperty("className", "_User");
        user.addProperty("objectId", userId);
        favorites.add("user", user);
        JsonObject access = new JsonObject();
        access.addProperty("read", true);
        access.addProperty("write", true);
        JsonObject acl = new JsonObject();
        // The ACL grants read and write to that user id alone.
        acl.add(userId, access);
        favorites.add("ACL", acl);
        JsonArray ids = new JsonArray();
        for (String poiId : poiIds) {
            ids.add(poiId);
        }
        // The ids go under the same property name the assertions read with getAsJsonArray.
        favorites.add("", ids);
        parse.create("Favorites", favorites);
    }
}
