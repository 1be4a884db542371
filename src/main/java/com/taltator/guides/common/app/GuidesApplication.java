package com.taltator.guides.common.app;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: the one instance the whole app reaches through getInstance().
 */
public class GuidesApplication extends Application {

    private static GuidesApplication instance;

    public static GuidesApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
