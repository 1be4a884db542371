package com.taltator.guides.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.taltator.guides.TestData;
import com.taltator.guides.common.app.GuidesApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A push's deep link (guides://open?cityId=..&poiId=..) opens the screen for what it names.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseUADeepLinkActivityTest {

    private ActivityController<ParseUADeepLinkActivity> open(String query) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("guides://open" + query));
        // setup() runs create, start and resume, so the link has been routed by the time this
        // returns.
        return Robolectric.buildActivity(ParseUADeepLinkActivity.class, link).setup();
    }

    private static Intent started(ActivityController<ParseUADeepLinkActivity> controller) {
        // Null when the activity has started nothing yet; the getComponent calls that follow would
        // then throw.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheCityList_aSavedCitysHome_itsPoi_orTheListAtAnUnsavedCity() throws Exception {
        GuidesApplication app = GuidesApplication.getInstance();
        // Paris is installed and saved so its links reach the home screen; kyoto is neither, which
        // is the unsaved case.
        TestData.installCityDatabase(app, "paris");
        app.getSharedPrefsCache().addSavedCity("paris");

        assertEquals(CityListActivity.class.getName(), started(open("")).getComponent().getClassName());

        Intent home = started(open("?cityId=paris"));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        Intent unsaved = started(open("?cityId=kyoto"));
        assertEquals(CityListActivity.class.getName(), unsaved.getComponent().getClassName());
        assertEquals("kyoto", unsaved.getStringExtra("extra:city_id"));

        ActivityController<ParseUADeepLinkActivity> poiLink = open("?cityId=paris&poiId=1001");
        // The POI link is not read at once: the test waits for the activity to finish before
        // taking the intent it started.
        TestData.waitFor(() -> poiLink.get().isFinishing());
        Intent poi = started(poiLink);
        assertEquals(PoiActivity.class.getName(), poi.getComponent().getClassName());
        assertTrue(poi.getExtras() != null);
        poiLink.destroy();
    }
}
