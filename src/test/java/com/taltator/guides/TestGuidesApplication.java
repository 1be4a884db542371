package com.taltator.guides;

import com.taltator.guides.common.app.GuidesApplication;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

/**
 * The app as the tests run it (robolectric.properties): GuidesApplication, each test's app with a
 * new default EventBus and view clicks taken again. A device's process has one app; a test run
 * makes an app per test in one JVM, and the main looper is emptied between tests. A bus kept from an
 * earlier test would keep that test's subscribers, and a delivery it left queued would stop it
 * delivering; a click whose re-enabling was left queued would leave every later bound click ignored.
 */
public class TestGuidesApplication extends GuidesApplication {

    @Override
    public void onCreate() {
        try {
            set(EventBus.class, "defaultInstance", null);
            set(DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Class<?> owner, String staticField, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(staticField);
        field.setAccessible(true);
        field.set(null, value);
    }
}
