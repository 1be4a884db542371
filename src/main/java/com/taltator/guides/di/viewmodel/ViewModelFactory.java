/*
 * Builds the view models whose constructors take arguments, which the default provider factory
 * cannot do. Each call to create checks the requested class and wires in the application and
 * database helper held since construction. The content-state view model gets a preferences cache
 * and a supplier that goes through workManager, so the scheduler is set up on first use.
 */
package com.taltator.guides.di.viewmodel;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.taltator.guides.data.cache.NavDatabaseHelper;
import com.taltator.guides.ui.viewmodel.ContentStateViewModel;
import com.taltator.guides.ui.viewmodel.CountryCityRegionViewModel;
import com.taltator.guides.utilities.preferences.PreferencesCache;

/**
 * Makes the newer screens' view models.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final NavDatabaseHelper navDatabaseHelper;

    public ViewModelFactory(Application application, NavDatabaseHelper navDatabaseHelper) {
        this.application = application;
        this.navDatabaseHelper = navDatabaseHelper;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Matches by exact class, so a subclass of either view model falls through to the
        // exception.
        if (modelClass == ContentStateViewModel.class) {
            return (T) new ContentStateViewModel(application,
                    new PreferencesCache(PreferenceManager.getDefaultSharedPreferences(application)),
                    () -> workManager(application));
        }
        if (modelClass == CountryCityRegionViewModel.class) {
            // Passes a method reference, so the database is opened only when the view model calls
            // it.
            return (T) new CountryCityRegionViewModel(navDatabaseHelper::getReadableDatabase);
        }
        throw new IllegalArgumentException("No view model " + modelClass.getName());
    }

    /**
     * The app's WorkManager, set up with the default configuration if nothing set it up before.
     */
    public static synchronized WorkManager workManager(Application application) {
        // getInstance throws IllegalStateException while WorkManager is uninitialized; the class
        // lock keeps two callers from both reaching initialize.
        try {
            return WorkManager.getInstance(application);
        } catch (IllegalStateException notInitialized) {
            WorkManager.initialize(application, new Configuration.Builder().build());
            return WorkManager.getInstance(application);
        }
    }
}
