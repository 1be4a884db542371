/*
 * Checks that the budget page's converter still works when the hosts are unreachable from the very
 * first start. A class-level hook sets the hosts down and clears the kept-copy cache before any
 * activity runs. Each test then seeds Paris and opens its city screen. The single test reaches the
 * budget page through the static drawer and page helpers of NeedToKnowFragmentTest. The expected
 * currencies and rate are the bundled ones, not the four codes the answering hosts give in
 * NeedToKnowFragmentTest.
 */
package com.taltator.guides.ui.fragment;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.taltator.guides.R;
import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.InfoCache;
import com.taltator.guides.ui.activity.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

import standin.StandInHosts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The budget page of a fresh install started with the exchange-rate and static-file hosts down:
 * the converter works from the currency lists and rates bundled as raw resources.
 */
@RunWith(RobolectricTestRunner.class)
public class NTKBudgetFragmentOfflineTest {

    /**
     * Built fresh in setUp for each test and destroyed in tearDown.
     */
    private ActivityController<MainActivity> main;

    /** Down before the app starts (it loads the exchange rates at start), with no copy kept before. */
    @BeforeClass
    public static void hostsDown() throws Exception {
        StandInHosts.start();
        StandInHosts.setDown(true);
        // Sets the static diskCache field of InfoCache to null by reflection, so no copy kept by
        // an earlier run in this JVM can answer in place of the hosts; the field is static, hence
        // the null target passed to set.
        Field keptCopies = InfoCache.class.getDeclaredField("diskCache");
        keptCopies.setAccessible(true);
        keptCopies.set(null, null);
    }

    @AfterClass
    public static void hostsUp() {
        // Lifts the down state once every test here has run, so it does not carry over to what
        // runs after this class.
        StandInHosts.setDown(false);
    }

    @Before
    public void setUp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        TestData.installCityDatabase(app, "paris");
        GuidesApplication.getInstance().getSharedPrefsCache().addSavedCity("paris");
        // Robolectric's setup() drives the activity through create, start, resume and visible, so
        // the city screen is showing when the test body begins.
        main = Robolectric.buildActivity(MainActivity.class, MainActivity.createIntent(app, "paris", "Paris", "Europe")).setup();
    }

    @After
    public void tearDown() throws Exception {
        // Steps the activity back down through its lifecycle in the order Android would.
        main.pause().stop().destroy();
    }

    @Test
    public void budget_withTheHostsDown_convertsWithTheBundledRates() throws Exception {
        View budget = NeedToKnowFragmentTest.page(NeedToKnowFragmentTest.addNeedToKnow(main.get()), NTKBudgetFragment.class);
        final Spinner base = (Spinner) budget.findViewById(R.id.sp_base_currency);
        // The spinner gets its adapter only once the currency list has loaded, so the test polls
        // for it before reading the items.
        TestData.waitFor(() -> base.getAdapter() != null);
        // Only two codes, against the four the answering hosts give in NeedToKnowFragmentTest.
        assertEquals(Arrays.asList("EUR", "USD"), NeedToKnowFragmentTest.items(base));

        ((EditText) budget.findViewById(R.id.et_base_currency)).setText("10");
        // 10 EUR giving 11.11 USD means the bundled rate works out to about 1.111 USD per EUR,
        // shown with two decimals; the result is read right after setText, with no polling in
        // between.
        assertEquals("11.11", ((EditText) budget.findViewById(R.id.et_target_currency)).getText().toString());
    }
}
