package com.taltator.guides.di.newer;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;

/**
 * The dagger-android injectors of the newer-version (Kotlin) screens, for GuidesApplication's
 * HasActivityInjector / HasSupportFragmentInjector. They are Kotlin (NewerScreensInjector) and
 * kotlinc runs after javac, so they are looked up by name once.
 */
public final class NewerScreens {

    private static final String INJECTOR = "com.taltator.guides.di.newer.NewerScreensInjector";

    private NewerScreens() {
    }

    @SuppressWarnings("unchecked")
    public static AndroidInjector<Activity> activityInjector() {
        return (AndroidInjector<Activity>) field("activityInjector");
    }

    @SuppressWarnings("unchecked")
    public static AndroidInjector<Fragment> supportFragmentInjector() {
        return (AndroidInjector<Fragment>) field("supportFragmentInjector");
    }

    private static Object field(String name) {
        try {
            return Class.forName(INJECTOR).getField(name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The newer screens' injector is not in the build", e);
        }
    }
}
