/*
 * Drives the need-to-know section of the seeded Paris city screen one page at a time.
 * openNeedToKnow builds MainActivity and calls addNeedToKnow, which waits for the city to load,
 * slides the drawer open and taps its need-to-know entry. page() then polls the section's child
 * fragments for the view of the wanted page. Two overview tests first edit the city's SQLite file,
 * so the rows the page reads differ from the seed. main, ntk and transitMap are per-test state,
 * and tearDown destroys whichever activities a test built. addNeedToKnow, page and items are
 * static so the other need-to-know test classes reuse them.
 */
package com.taltator.guides.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.ui.activity.MainActivity;
import com.taltator.guides.ui.activity.TransitMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The need-to-know pages of the seeded Paris: overview, transit map, budget with the converter,
 * transport, opened from the city screen's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class NeedToKnowFragmentTest {

    private Application app;
    private ActivityController<MainActivity> main;
    /**
     * Set only by showsTheMap; it stays null in tests that never open the transit map, which is
     * why tearDown checks it.
     */
    private ActivityController<TransitMapActivity> transitMap;
    /**
     * The section found by openNeedToKnow, read by the one-argument page().
     */
    private NeedToKnowFragment ntk;

    /** The hosts answer before the app starts (it loads the exchange rates at start). */
    @BeforeClass
    public static void startHosts() throws Exception {
        StandInHosts.start();
    }

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // Installs the database and marks Paris as saved before any activity opens, so a test can
        // still edit that database before the city screen reads it.
        TestData.installCityDatabase(app, "paris");
        GuidesApplication.getInstance().getSharedPrefsCache().addSavedCity("paris");
    }

    @After
    public void tearDown() throws Exception {
        if (transitMap != null) {
            transitMap.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void overview_showsTheCityAndItsNarrativesInTheirOrder() throws Exception {
        // the stored order, not the order the rows were written in, counts
        SQLiteDatabase db = SQLiteDatabase.openDatabase(CityDatabaseAdapter.getDatabaseFile(app, "paris").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        // Gives narrative 302 order 3 and 304 order 1, so the shown sequence differs from the
        // seed's write order; the column name is quoted because ORDER is an SQL keyword.
        db.execSQL("UPDATE Narrative SET \"order\" = ? WHERE narrativeId = ?", new Object[]{3, "302"});
        db.execSQL("UPDATE Narrative SET \"order\" = ? WHERE narrativeId = ?", new Object[]{1, "304"});
        // Closed before the activity opens the same file.
        db.close();

        // The screen is opened only after the edits, so the page reads the changed orders.
        openNeedToKnow();
        View overview = page(NTKCityOverviewFragment.class);
        assertEquals("Paris", text(overview, R.id.tv_name));
        assertEquals("Evening light on the Seine", text(overview, R.id.tv_strapline));
        final ViewGroup narratives = (ViewGroup) overview.findViewById(R.id.vg_long_description);
        // Narratives are added to the container after the page first shows, so the test polls
        // before reading them.
        TestData.waitFor(() -> narratives.getChildCount() > 0);
        // "Why I Love ..." goes first, the others follow in their order
        assertEquals(Arrays.asList("Why I Love Paris", "Local Etiquette", "When to Go"),
                titles(narratives, "When to Go", "Why I Love Paris", "Local Etiquette"));
        // Child 0 matches none of the titles, so titles() skips it; it holds the text that opens
        // the first narrative.
        assertTrue(((TextView) narratives.getChildAt(0)).getText().toString().startsWith("Few cities reward walking"));
    }

    @Test
    public void overview_ofADescriptionWithoutSubNarratives_showsItUnderTheShortDescription() throws Exception {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(CityDatabaseAdapter.getDatabaseFile(app, "paris").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        // Removes every narrative whose parent is 301, so the description has no sub-narratives
        // and the page must fall back to the short-description view.
        db.execSQL("DELETE FROM Narrative WHERE parentId = ?", new Object[]{"301"});
        db.close();

        openNeedToKnow();
        View overview = page(NTKCityOverviewFragment.class);
        final TextView description = (TextView) overview.findViewById(R.id.tv_short_description);
        // Polls until the narrative text has been joined in, since it arrives after the view first
        // shows.
        TestData.waitFor(() -> description.getText().toString().contains("Few cities"));
        // The short description and the narrative body are joined by one blank line.
        assertTrue(description.getText().toString().startsWith(
                "Grand boulevards, riverside walks and a café on every corner.\n\nFew cities reward walking"));
        // With no sub-narratives, the long-description container gets no children at all.
        assertEquals(0, ((ViewGroup) overview.findViewById(R.id.vg_long_description)).getChildCount());
    }

    @Test
    public void transitMap_opensFromTheOverview_andShowsTheDownloadedMap_laterAlsoOffline() throws Exception {
        openNeedToKnow();
        View overview = page(NTKCityOverviewFragment.class);
        assertEquals(View.VISIBLE, overview.findViewById(R.id.vg_transit_map).getVisibility());
        // The click starts TransitMapActivity through the host, which Robolectric records instead
        // of launching.
        overview.findViewById(R.id.vg_transit_map).performClick();

        // getNextStartedActivity hands back only the intent; showsTheMap builds that activity
        // itself.
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TransitMapActivity.class.getName(), opened.getComponent().getClassName());
        showsTheMap(opened);
        // getFileStreamPath resolves paris.jpg in the app's private files directory, and length()
        // is 0 for a missing file, so a positive length shows the download was written there.
        assertTrue("kept in the app's files", app.getFileStreamPath("paris.jpg").length() > 0);

        // once downloaded, the map opens without the host
        transitMap.pause().stop().destroy();
        // The first TransitMapActivity was destroyed before the hosts go down, and the same intent
        // is shown again, so the second load can only come from the kept file.
        StandInHosts.setDown(true);
        // try/finally brings the hosts back up even when the offline load fails, so the down state
        // never reaches later tests.
        try {
            showsTheMap(opened);
        } finally {
            StandInHosts.setDown(false);
        }
    }

    private void showsTheMap(Intent intent) throws Exception {
        // Overwrites transitMap, which tearDown destroys; the caller must destroy any earlier one
        // first, as the test does before its second call.
        transitMap = Robolectric.buildActivity(TransitMapActivity.class, intent).setup();
        final View progress = transitMap.get().findViewById(R.id.pb_transit_map);
        // The progress bar goes GONE once the load has finished.
        TestData.waitFor(() -> progress.getVisibility() == View.GONE);
        final ImageView image = (ImageView) transitMap.get().findViewById(R.id.iv_transit_map);
        // the picture is loaded for the view's size, known after a layout pass
        TestData.waitFor(() -> {
            // Each poll advances the main looper by 20 ms, letting the layout pass and the posted
            // image work run before the drawable is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return image.getDrawable() != null;
        });
    }

    @Test
    public void budget_showsTheCostSections_andConvertsWithTheHostsRates() throws Exception {
        openNeedToKnow();
        View budget = page(NTKBudgetFragment.class);
        final ViewGroup sections = (ViewGroup) budget.findViewById(R.id.vg_budget);
        // The sections are filled after the page shows.
        TestData.waitFor(() -> sections.getChildCount() > 0);
        List<String> headers = new ArrayList<>();
        // Header rows have a tv_title and item rows do not, so the null check keeps only the
        // headers.
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView title = (TextView) sections.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                // A header reads title, space, subtitle: "Budget" with "Less than €120" becomes
                // "Budget Less than €120".
                headers.add(title.getText() + " " + text(sections.getChildAt(i), R.id.tv_subtitle));
            }
        }
        assertEquals(Arrays.asList("Budget Less than €120", "Midrange €120-250", "Top end More than €250"), headers);
        assertEquals("3 headers, 3 items each", 12, sections.getChildCount());

        // currency names and rates from the exchange-rate host: the city's currency to the device's
        final Spinner base = (Spinner) budget.findViewById(R.id.sp_base_currency);
        final Spinner target = (Spinner) budget.findViewById(R.id.sp_target_currency);
        // The adapter appears once the rates have loaded.
        TestData.waitFor(() -> base.getAdapter() != null);
        // Four codes from the hosts' list, against the two bundled codes asserted in
        // NTKBudgetFragmentOfflineTest.
        assertEquals(Arrays.asList("EUR", "GBP", "JPY", "USD"), items(base));
        assertEquals("EUR", base.getSelectedItem());
        assertEquals("USD", target.getSelectedItem());
        EditText baseAmount = (EditText) budget.findViewById(R.id.et_base_currency);
        EditText targetAmount = (EditText) budget.findViewById(R.id.et_target_currency);
        baseAmount.setText("10");
        // 10 EUR to 12.50 USD means the hosts' rates give 1.25 USD per EUR; the target is read
        // straight after setText.
        assertEquals("12.50", targetAmount.getText().toString());

        target.setSelection(items(target).indexOf("JPY"));
        // A new target currency reconverts the same amount, and the new text is polled for: 10 EUR
        // at 187.5 JPY per EUR gives 1875.00.
        TestData.waitFor(() -> "1875.00".equals(targetAmount.getText().toString()));
        // Typing in the target field converts back the other way: 300 JPY divided by 187.5 gives
        // 1.60 EUR.
        targetAmount.setText("300");
        assertEquals("1.60", baseAmount.getText().toString());

        baseAmount.setText("");
        assertEquals("no amount, no result", "", targetAmount.getText().toString());
    }

    @Test
    public void transport_listsTheCitysTransportEntries() throws Exception {
        // The transport page sits at pager index 2, and the pager is moved there before page()
        // looks for it.
        openNeedToKnow();
        ((ViewPager) ntk.getView().findViewById(R.id.vp_ntk_pages)).setCurrentItem(2);
        View transport = page(NTKTransportFragment.class);
        final ViewGroup entries = (ViewGroup) transport.findViewById(R.id.vg_transport);
        // The container turns visible only once its entries are filled.
        TestData.waitFor(() -> entries.getVisibility() == View.VISIBLE);
        List<String> expected = Arrays.asList("Getting There & Away", "Air", "Train", "Getting Around", "Metro & RER", "Bicycle");
        // The expected list doubles as the names filter, so any other text row is dropped and only
        // the presence and order of the titles are compared.
        assertEquals(expected, titles(entries, expected.toArray(new String[0])));
        // Child 0 is body text ahead of the first title.
        assertTrue(((TextView) entries.getChildAt(0)).getText().toString().startsWith("The metro reaches"));
    }

    /**
     * The city screen of Paris, and its need-to-know pages opened from its drawer.
     */
    private void openNeedToKnow() throws Exception {
        // Stored in the field so tearDown destroys it.
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "paris", "Paris", "Europe")).setup();
        ntk = addNeedToKnow(main.get());
    }

    /**
     * Once the city is loaded (its Discover tab shows), opens the drawer with the toolbar's menu
     * button and taps its need-to-know item.
     */
    public static NeedToKnowFragment addNeedToKnow(MainActivity host) throws Exception {
        // category1 exists only once the city's Discover tab is on screen, so the drawer is never
        // opened while the city is still loading.
        TestData.waitFor(() -> host.findViewById(R.id.category1) != null);
        // android.R.id.home is the toolbar's navigation button; clicking it as a menu item asks
        // the drawer to open.
        shadowOf(host).clickMenuItem(android.R.id.home);
        DrawerLayout drawer = host.findViewById(R.id.dl_main);
        // Robolectric does not run the drawer's slide by itself, so each pass advances the looper
        // one 16 ms frame, for at most 60 frames (about a second), and stops as soon as the start
        // drawer is open.
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // a frame drawn: the drawer slides on
            drawer.computeScroll();
        }
        TestData.tap(host.findViewById(R.id.tv_drawer_need_to_know));
        // The section is added under the tag "tab:need_to_know", and the lookup repeats until that
        // fragment transaction has run.
        TestData.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("tab:need_to_know") != null);
        final NeedToKnowFragment ntk = (NeedToKnowFragment) host.getSupportFragmentManager().findFragmentByTag("tab:need_to_know");
        // Waits until the section holds at least two child fragments before handing it back, so
        // page() has pages to search.
        TestData.waitFor(() -> ntk.getChildFragmentManager().getFragments().size() >= 2);
        return ntk;
    }

    private View page(Class<?> pageClass) throws Exception {
        // Searches the fragment stored by openNeedToKnow.
        return page(ntk, pageClass);
    }

    /** The view of the need-to-know page of that class, once the pager has made it. */
    public static View page(final NeedToKnowFragment ntk, final Class<?> pageClass) throws Exception {
        // A one-element array, because the lambda may only capture effectively final locals but
        // has to hand the found view out.
        final View[] found = new View[1];
        TestData.waitFor(() -> {
            // Every child fragment is scanned on each poll; a page counts only once its view
            // exists, and when several match, the last one listed wins.
            for (android.support.v4.app.Fragment fragment : ntk.getChildFragmentManager().getFragments()) {
                if (pageClass.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment.getView();
                }
            }
            return found[0] != null;
        });
        // Holds the view that the final successful poll stored.
        return found[0];
    }

    /** The texts of the container that are one of these titles, top to bottom. */
    private static List<String> titles(ViewGroup container, String... names) {
        // Keeps the container's order, not the order of names, so a caller's expected list also
        // checks ordering; every child is cast to TextView, so a child of another type throws.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            String text = ((TextView) container.getChildAt(i)).getText().toString();
            // Texts outside names, such as body paragraphs, are dropped; a title appearing twice
            // is kept twice.
            if (Arrays.asList(names).contains(text)) {
                titles.add(text);
            }
        }
        return titles;
    }

    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        // Every adapter entry is cast to String, so this fits only adapters of strings.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add((String) spinner.getAdapter().getItem(i));
        }
        return items;
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        // Fails with an assertion, not a NullPointerException, when the id is absent under root.
        assertNotNull(view);
        return ((TextView) view).getText().toString();
    }
}
