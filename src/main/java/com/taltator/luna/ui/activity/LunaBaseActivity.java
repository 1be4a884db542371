/*
 * Base activity that builds a per-activity Dagger component from the module returned by
 * LunaAPIManager.getModule and an ActivityModule wrapping this activity, then injects itself. The
 * component is built before super.onCreate, so subclasses can call getComponent in their own
 * onCreate once super returns.
 */
package com.taltator.luna.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.android.lpshared.util.Util;
import com.taltator.luna.LunaAPIManager;
import com.taltator.luna.di.components.ActivityComponent;
import com.taltator.luna.di.components.DaggerActivityComponent;
import com.taltator.luna.di.modules.ActivityModule;

/**
 * Base activity.
 * <p/>
 * Concrete activities should be derived from this class.
 */
public class LunaBaseActivity extends AppCompatActivity {
    ActivityComponent component;
    ActivityModule module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initDagger();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public ActivityComponent getComponent() {
        // Null until onCreate has run.
        return component;
    }

    private void initDagger() {
        LunaAPIManager lunaAPIManager = LunaAPIManager.getInstance();
        module = new ActivityModule(this);
        component = DaggerActivityComponent.builder().setModule(lunaAPIManager.getModule()).setActivityModule(module).build();
        component.inject(this);
    }

    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Below Lollipop the reported height is 0; from Lollipop on it comes from LayoutUtil.
        if (Util.isApiLevelAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
            statusBarHeight = LayoutUtil.getStatusBarHeight(this);
        }
        return statusBarHeight;
    }
}
