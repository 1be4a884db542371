package com.taltator.guides;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.data.cache.CityDatabaseAdapter;
import com.taltator.guides.data.cache.CityDatabaseHelper;
import com.taltator.guides.di.modules.ApplicationModule;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the favourites tests read and do on screen: the favourites list's rows, the stored ids, a
 * drag of a row with the finger.
 */
public final class FavoritesTestSupport {

    private FavoritesTestSupport() {
    }

    /** The seeded city's database, as the app opens it. */
    public static CityDatabaseHelper cityDatabase(String cityId) {
        ApplicationModule module = GuidesApplication.getInstance().getApplicationModule();
        CityDatabaseAdapter adapter = module.provideCityDatabaseAdapter(module.provideGson(),
                module.provideFavoritesCache(module.provideSharedPrefsCache(module.provideSharedPreferences()),
                        module.provideParseHelper(), module.provideAnalyticsHelper(module.provideSharedPreferences())));
        return adapter.getDatabaseHelper(cityId);
    }

    /** The favourites of a city kept on the device (not logged in), as stored. */
    public static String storedIds(String cityId) {
        return GuidesApplication.getInstance().getSharedPrefsCache().getAllPois().get(cityId);
    }

    /** The POI list the favourites tab shows (the list fragment's RecyclerView), or null. */
    public static RecyclerView favoritesList(Activity activity) {
        View list = activity.findViewById(R.id.vg_poi_list_container);
        return list == null ? null : (RecyclerView) list.findViewById(R.id.rv_list);
    }

    /** The titles of the POI rows the list shows, top to bottom. */
    public static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        if (list == null || list.getAdapter() == null) {
            return titles;
        }
        for (int position = 1; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                titles.add(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
            }
        }
        return titles;
    }

    /**
     * Long-presses the foot of a list row (the part in the strip below the map) and moves the
     * finger onto target, where it lets go.
     */
    public static void drag(Activity activity, View row, View target) {
        View window = activity.getWindow().getDecorView();
        float[] from = centre(row);
        int[] list = new int[2];
        ((View) row.getParent()).getLocationInWindow(list);
        int[] rowTop = new int[2];
        row.getLocationInWindow(rowTop);
        from[1] = Math.min(rowTop[1] + row.getHeight(), list[1] + ((View) row.getParent()).getHeight()) - 8;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // the remove bar shows and is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float[] to = centre(target);
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float[] centre(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new float[] {location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
    }

    /** The first view with this id under root, or null. */
    public static View find(View root, int id) {
        return find(root, view -> view.getId() == id);
    }

    /** The first view under root that matches, or null. */
    public static View find(View root, Predicate<View> matches) {
        if (matches.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
