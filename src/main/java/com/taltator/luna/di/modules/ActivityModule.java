/*
 * Dagger module that hands out the one Activity given at construction whenever an Activity is
 * injected.
 */
package com.taltator.luna.di.modules;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    Activity getActivity() {
        return activity;
    }
}
