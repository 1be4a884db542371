package com.taltator.guides.di.modules;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.ui.navigation.Navigator;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The objects of one screen: its activity (also as the Context), its layout inflater, its navigator
 * and the app container its content goes into.
 */
@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides @Singleton public Activity provideActivity() {
        return activity;
    }

    @Provides @Singleton public Context provideContext() {
        return activity;
    }

    @Provides @Singleton public LayoutInflater provideLayoutInflator() {
        return activity.getLayoutInflater();
    }

    @Provides @Singleton public AppContainer provideAppContainer() {
        return AppContainer.DEFAULT;
    }

    @Provides @Singleton public Navigator provideNavigator() {
        return new Navigator(activity);
    }
}
