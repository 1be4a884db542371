/*
 * Gives each screen a per-activity dependency component and a shared setContentView path. onCreate
 * must run first so getComponent returns a built component; subclasses then call setContentView,
 * which places the layout in the app container, binds views and installs the toolbar, so bound
 * fields stay null until that call.
 */
package com.taltator.guides.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.taltator.guides.common.app.AppContainer;
import com.taltator.guides.common.app.GuidesApplication;
import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.di.modules.ActivityModule;
import com.taltator.guides.di.scopes.ActivityInjectorComponent;
import com.taltator.guides.di.scopes.DaggerActivityInjectorComponent;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: builds the activity component (on the app's shared module), finds the
 * app container the content went into and binds the views of the subclass (ButterKnife), with the
 * toolbar as the action bar when the layout has one.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject Context context;
    @Inject AppContainer appContainer;
    @Inject AnalyticsHelper analyticsHelper;

    /**
     * Package-private so the binding class in this package can assign it; stays null when the
     * layout has no toolbar view.
     */
    Toolbar toolbar;
    protected ViewGroup contentContainer;

    private ActivityInjectorComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a new component on every onCreate, including each re-creation of the activity, so
        // nothing from the component survives between instances.
        component = DaggerActivityInjectorComponent.builder()
                .setApplicationModule(GuidesApplication.getInstance().getApplicationModule())
                .setActivityModule(new ActivityModule(this))
                .build();
    }

    public ActivityInjectorComponent getComponent() {
        return component;
    }

    /**
     * Returns the same instance as getComponent; the two names are interchangeable.
     */
    public ActivityInjectorComponent getActivityComponent() {
        return component;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Falls back to AppContainer.DEFAULT while injection has not filled appContainer; the view
        // group it returns is kept for subclasses.
        contentContainer = (appContainer != null ? appContainer : AppContainer.DEFAULT).bind(this);
        // Must follow super.setContentView, because binding looks views up in the layout just
        // inflated.
        ButterKnife.inject(this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    public int getStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no such dimension, which yields a height
        // of 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Checks fine location only, so a grant of coarse location alone counts as no permission.
     */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
