/*
 * Opens links in a city's text. On a finger lift, onTouchEvent asks findLinks for the URL spans
 * under the touch point and passes the first one's URL to openLink. openLink looks for a poiId in
 * that city's database and sends the navigator either to the POI or to the plain URL. Any other
 * touch goes to LinkMovementMethod, so scrolling and selection keep working.
 */
package com.taltator.guides.ui.view;

import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.model.City;
import com.taltator.guides.data.model.Poi;
import com.taltator.guides.ui.navigation.Navigator;

/**
 * Opens the links of a text through the app: a link that names a POI of the city (a poiId
 * parameter, as in the app's deep links) opens that POI's screen, any other link the browser.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    private final City city;
    private final Navigator navigator;
    private final CityDatabaseAdapter cityDatabaseAdapter;

    private CustomLinkMovementMethod(City city, Navigator navigator, CityDatabaseAdapter cityDatabaseAdapter) {
        this.city = city;
        this.navigator = navigator;
        this.cityDatabaseAdapter = cityDatabaseAdapter;
    }

    /**
     * Each call builds a new instance bound to its city, navigator and adapter, so no instance is
     * shared between screens.
     */
    public static CustomLinkMovementMethod getInstance(City city, Navigator navigator,
                                                       CityDatabaseAdapter cityDatabaseAdapter) {
        return new CustomLinkMovementMethod(city, navigator, cityDatabaseAdapter);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the lift of the finger opens a link. Down and move events, and lifts outside any
        // link, fall through to the parent class.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            URLSpan[] links = findLinks(widget, buffer, event);
            if (links.length > 0) {
                openLink(links[0].getURL());
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private URLSpan[] findLinks(TextView widget, Spannable buffer, MotionEvent event) {
        // Turns the touch point into layout coordinates. For example, a touch at x 120 with 16 of
        // left padding and no scroll gives x 104.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return new URLSpan[0];
        }
        // Finds the character offset under the point and returns the link spans covering it.
        // Several spans can overlap there, and the caller takes the first.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        return buffer.getSpans(offset, offset, URLSpan.class);
    }

    void openLink(String url) {
        Uri uri = Uri.parse(url);
        // An opaque URI such as mailto: has no query, and getQueryParameter throws on it, so such
        // links skip the POI lookup.
        String poiId = uri.isHierarchical() ? uri.getQueryParameter("poiId") : null;
        // A link whose POI id is not in this city's database, or a null city, falls through to
        // opening the URL itself.
        if (poiId != null && city != null) {
            Poi poi = cityDatabaseAdapter.getDatabaseHelper(city.getId()).getPoiDao().loadPoi(poiId);
            if (poi != null) {
                navigator.openPoi(city, poi);
                return;
            }
        }
        navigator.openUrl(url);
    }
}
