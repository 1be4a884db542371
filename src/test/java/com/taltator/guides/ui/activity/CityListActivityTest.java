/*
 * Exercises CityListActivity end to end under Robolectric. setUp grants network-state permission,
 * starts StandInHosts and takes the app's SharedPrefsCache. tearDown clears the hosts' down flag
 * and destroys whatever activity a test built through controller. Most tests go through
 * openCityList, which turns onboarding off and waits until there are four tabs and some cards.
 * They then act through helpers that read the page currently shown: currentPage picks the search
 * fragment while it is visible, otherwise the pager's current fragment, and cardNames and card
 * read their cards from it. Results are awaited with TestData.waitFor polling rather than asserted
 * at once.
 */
package com.taltator.guides.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.event.ProgressEvent;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.SharedPrefsCache;
import com.taltator.guides.ui.fragment.CitiesSearchFragment;
import com.taltator.guides.ui.fragment.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInHosts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The city list (the app's home) as a user meets it: onboarding on the first run, the cities by
 * continent, the search, a download, opening a downloaded city, "notify me" for a city not
 * available yet, and the settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class CityListActivityTest {

    private Application app;
    private SharedPrefsCache prefs;
    private ActivityController<CityListActivity> controller;
    /**
     * Set by openCityList; tests that skip openCityList leave it null.
     */
    private CityListActivity list;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        StandInHosts.start();
        prefs = GuidesApplication.getInstance().getSharedPrefsCache();
    }

    @After
    public void tearDown() {
        // Clears the down flag that aFailedDownload sets, so it does not carry into the next test.
        StandInHosts.setDown(false);
        // Only an activity built through controller is torn down here; the onboarding test's first
        // list and its OnboardingActivity are left as they are.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void firstRun_showsTheOnboarding_thenTheCityList() {
        // On a first run the list finishes itself and starts OnboardingActivity instead; the next
        // asserts check both.
        CityListActivity first = Robolectric.buildActivity(CityListActivity.class, CityListActivity.createIntent(app)).setup().get();
        assertTrue(first.isFinishing());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup().get();
        Button step = onboarding.findViewById(R.id.bt_onboarding_next);
        // Two taps step past the first pages, after which the button reads Get started; the third
        // tap leaves for the city list.
        step.performClick();
        step.performClick();
        assertEquals("Get started", step.getText().toString());
        step.performClick();
        next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(CityListActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the onboarding started. isFinishing being false shows the list no
        // longer redirects.
        controller = Robolectric.buildActivity(CityListActivity.class, next).setup();
        assertFalse("no onboarding once it was seen", controller.get().isFinishing());
    }

    @Test
    public void cities_areBrowsedByContinent() throws Exception {
        openCityList();
        // Four tabs: All, two continents and Settings. The All page shows both cities, with the
        // Next City? card last.
        assertEquals(Arrays.asList("All", "Asia", "Europe", "Settings"), tabTitles());
        assertEquals(Arrays.asList("Kyoto", "Paris", "Next City?"), cardNames());

        // A tab switch changes the pager page that cardNames reads, so each check polls until that
        // page's cards are laid out.
        selectTab("Europe");
        TestData.waitFor(() -> cardNames().equals(Collections.singletonList("Paris")));
        selectTab("Asia");
        TestData.waitFor(() -> cardNames().equals(Collections.singletonList("Kyoto")));
    }

    @Test
    public void cities_areSearchedByName_andANameMatchingNoneSaysSo() throws Exception {
        openCityList();
        // A partial lower-case name is enough to match Paris.
        search("par");
        TestData.waitFor(() -> cardNames().equals(Collections.singletonList("Paris")));
        TextView noResults = list.findViewById(R.id.tv_no_results);
        assertEquals(View.GONE, noResults.getVisibility());

        search("Atlantis");
        // With no match, the cards list empties and tv_no_results shows the query in quotes.
        TestData.waitFor(() -> noResults.getVisibility() == View.VISIBLE);
        assertEquals("No city matches \"Atlantis\"", noResults.getText().toString());
        assertEquals(Collections.emptyList(), cardNames());
    }

    @Test
    public void aCity_isDownloaded_withItsProgress_toDone() throws Exception {
        // Listening starts before the click so no ProgressEvent is missed; the finally block stops
        // it even when an assert fails.
        TestData.Events events = TestData.listen();
        try {
            openCityList();
            card("Paris").performClick();
            List<Integer> progress = new ArrayList<>();
            // Collects Paris progress until the last value is negative or at least 100. For
            // example, 0, 40, 100 stops at 100 and passes, while 0, -1 stops at -1 and then fails
            // the check for 100.
            while (progress.isEmpty() || (progress.get(progress.size() - 1) >= 0 && progress.get(progress.size() - 1) < 100)) {
                ProgressEvent event = events.await(ProgressEvent.class);
                // Events for other cities are skipped by matching the event message against the
                // city id.
                if ("paris".equals(event.getMessage())) {
                    progress.add(event.getProgress());
                }
            }
            assertEquals(Integer.valueOf(100), progress.get(progress.size() - 1));
            // Requires at least two values with the first below 100, so a single jump straight to
            // 100 fails.
            assertTrue("progress on the way: " + progress, progress.size() > 1 && progress.get(0) < 100);

            // card is null-checked because it returns null while no laid-out row carries that
            // name.
            TestData.waitFor(() -> card("Paris") != null && card("Paris").findViewById(R.id.svgCheck).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, card("Paris").findViewById(R.id.pbProgress).getVisibility());
            assertEquals("a downloaded city comes first", Arrays.asList("Paris", "Kyoto", "Next City?"), cardNames());
            assertTrue(prefs.getSavedCities().contains("paris"));
            // The download leaves both a saved-city entry and a database file under the city id.
            assertTrue(CityDatabaseAdapter.getDatabaseFile(app, "paris").isFile());

            // a second download reorders the cards again; Paris's name stays in its place (not centred)
            card("Kyoto").performClick();
            TestData.waitFor(() -> card("Kyoto") != null && card("Kyoto").findViewById(R.id.svgCheck).getVisibility() == View.VISIBLE);
            assertEquals(Gravity.BOTTOM | Gravity.START,
                    ((FrameLayout.LayoutParams) card("Paris").findViewById(R.id.tv_name).getLayoutParams()).gravity);
        } finally {
            events.stop();
        }
    }

    @Test
    public void aDownloadedCity_opensItsGuide() throws Exception {
        // The database file plus the saved-city entry make Paris count as downloaded before the
        // list opens.
        TestData.installCityDatabase(app, "paris");
        prefs.addSavedCity("paris");
        openCityList();
        card("Paris").performClick();
        Intent main = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("paris", main.getStringExtra("extra:city_id"));
    }

    @Test
    public void aCityNotAvailableYet_notifyMe_confirmed_showsAsVoted() throws Exception {
        openCityList();
        // Osaka is reached only through search, because the All page checked in
        // cities_areBrowsedByContinent shows just Kyoto, Paris and Next City?.
        search("osaka");
        TestData.waitFor(() -> cardNames().equals(Collections.singletonList("Osaka")));

        card("Osaka").performClick();
        TestData.waitFor(() -> notifyDialog() != null);
        assertEquals("Would you like to know when Osaka is available?", dialogText(R.id.title));
        // The dialog's action button is tapped twice: the first tap votes, which changes the title
        // and stores the notify flag, and the second closes the dialog.
        notifyDialog().getView().findViewById(R.id.action_btn).performClick();
        assertEquals("You voted for Osaka", dialogText(R.id.title));
        assertTrue(prefs.isNotifyCity("osaka"));
        notifyDialog().getView().findViewById(R.id.action_btn).performClick();
        TestData.waitFor(() -> notifyDialog() == null);

        // Reopening reads the stored vote, so the dialog opens already in its voted state with the
        // already-asked subtitle.
        card("Osaka").performClick();
        TestData.waitFor(() -> notifyDialog() != null);
        assertEquals("You voted for Osaka", dialogText(R.id.title));
        assertEquals("You have already asked to hear about this city.", dialogText(R.id.subtitle));
    }

    @Test
    public void nextCity_notifyMe_opensTheVotePage() throws Exception {
        openCityList();
        card("Next City?").performClick();
        TestData.waitFor(() -> notifyDialog() != null);
        // For the Next City? card, the same action button starts CityVoteWebViewActivity instead
        // of changing the dialog.
        notifyDialog().getView().findViewById(R.id.action_btn).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(CityVoteWebViewActivity.class.getName(), opened.getComponent().getClassName());
        CityVoteWebViewActivity vote = Robolectric.buildActivity(CityVoteWebViewActivity.class, opened).setup().get();
        String url = shadowOf((WebView) vote.findViewById(R.id.wv_city_vote)).getLastLoadedUrl();
        // The last loaded URL is fetched for real over HttpURLConnection, so the host started in
        // setUp has to answer it with 200.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void settings_openFromTheCityList_underItsResizingHeader() throws Exception {
        openCityList();
        selectTab("Settings");
        // Waits until Settings is the current fragment and is on screen before reading its views.
        TestData.waitFor(() -> currentPage() instanceof SettingsFragment && currentPage().getView() != null
                && currentPage().getView().isShown());
        View settings = currentPage().getView();
        assertTrue(((TextView) settings.findViewById(R.id.tv_about_app)).getText().length() > 0);

        View header = list.findViewById(R.id.rlActionbar);
        // Scrolling the settings page by 40 px moves the rlActionbar header up to a negative
        // translation; going back to All returns it to 0.
        settings.scrollTo(0, 40);
        TestData.waitFor(() -> header.getTranslationY() < 0);
        selectTab("All");
        TestData.waitFor(() -> header.getTranslationY() == 0);
    }

    @Test
    public void aFailedDownload_putsTheCardBack_andSaysSo() throws Exception {
        openCityList();
        // Set only after the list has loaded, so the failure falls on the download and not on
        // loading the cities.
        StandInHosts.setDown(true);
        card("Paris").performClick();
        TestData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Paris could not be downloaded. Please try again.", ShadowToast.getTextOfLatestToast());
        // Progress bar and check mark both hidden means the card is back to its not-downloaded
        // look. Neither the saved list nor the file system keeps Paris.
        TestData.waitFor(() -> card("Paris").findViewById(R.id.pbProgress).getVisibility() == View.GONE);
        assertEquals(View.GONE, card("Paris").findViewById(R.id.svgCheck).getVisibility());
        assertFalse(prefs.getSavedCities().contains("paris"));
        assertFalse(CityDatabaseAdapter.getDatabaseFile(app, "paris").exists());
    }

    /** The city list after the onboarding was seen, its cities shown. */
    private void openCityList() throws Exception {
        // Turning onboarding off first keeps the list from finishing and redirecting as it does on
        // a first run.
        prefs.setShowOnboarding(false);
        controller = Robolectric.buildActivity(CityListActivity.class, CityListActivity.createIntent(app)).setup();
        list = controller.get();
        // Four tabs and a non-empty card list together show that both the continents and the
        // cities have loaded.
        TestData.waitFor(() -> tabTitles().size() == 4 && !cardNames().isEmpty());
    }

    private List<String> tabTitles() {
        TabLayout tabs = list.findViewById(R.id.tl_continents);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    private void selectTab(String title) {
        TabLayout tabs = list.findViewById(R.id.tl_continents);
        // indexOf gives -1 for an unknown title, getTabAt then returns null, and select throws.
        tabs.getTabAt(tabTitles().indexOf(title)).select();
    }

    private void search(String query) {
        // The ivSearch icon is tapped only while the search bar is hidden, so a second search just
        // replaces the query text.
        if (list.findViewById(R.id.vg_search).getVisibility() != View.VISIBLE) {
            list.findViewById(R.id.ivSearch).performClick();
        }
        ((EditText) list.findViewById(R.id.et_search_query)).setText(query);
    }

    /** The search results while the search is open, else the pager's current page. */
    private Fragment currentPage() {
        // The search fragment is looked up with its simple class name as the tag. It counts only
        // while visible, so once the search is closed this falls back to the pager.
        Fragment search = list.getSupportFragmentManager().findFragmentByTag(CitiesSearchFragment.class.getSimpleName());
        if (search != null && search.isVisible()) {
            return search;
        }
        ViewPager pager = list.findViewById(R.id.vp_cities);
        // On a FragmentStatePagerAdapter, instantiateItem returns the fragment already made for
        // that position when there is one, so this reads the live page.
        return (Fragment) ((FragmentStatePagerAdapter) pager.getAdapter()).instantiateItem(pager, pager.getCurrentItem());
    }

    /** The names on the city cards of the page shown, in order. */
    private List<String> cardNames() {
        List<String> names = new ArrayList<>();
        // A page whose view does not exist yet gives an empty list, which lets waitFor keep
        // polling instead of throwing.
        RecyclerView cards = currentPage().getView() == null ? null : currentPage().getView().findViewById(R.id.rv_cities);
        // Only laid-out RecyclerView children are read, so cards scrolled out of view are not
        // listed; rows without tv_name are skipped.
        for (int i = 0; cards != null && i < cards.getChildCount(); i++) {
            TextView name = cards.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private View card(String name) {
        // Unlike cardNames, this assumes the current page already has a view holding rv_cities.
        RecyclerView cards = currentPage().getView().findViewById(R.id.rv_cities);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView nameView = cards.getChildAt(i).findViewById(R.id.tv_name);
            if (nameView != null && name.contentEquals(nameView.getText())) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }

    /** The "notify me" dialog while it is shown, else null. */
    private DialogFragment notifyDialog() {
        Fragment dialog = list.getSupportFragmentManager().findFragmentByTag("notification-dialog");
        // A dialog that is still found by its tag but is no longer added counts as closed, which
        // is the state the waits after closing look for.
        return dialog != null && dialog.isAdded() ? (DialogFragment) dialog : null;
    }

    private String dialogText(int id) {
        return ((TextView) notifyDialog().getView().findViewById(id)).getText().toString();
    }
}
