package com.taltator.guides.ui.fragment;

import android.os.Bundle;

import com.taltator.guides.R;
import com.taltator.guides.ui.activity.ResizingHeaderActivity;

/**
 * The settings list hosted as the city list hosts it: the fragment in the content frame of a
 * ResizingHeaderActivity, whose header it resizes.
 */
public class SettingsHostActivity extends ResizingHeaderActivity implements ResizingHeaderActivity.ResizingHeader {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        // the header alone; the fragment goes into its content frame
        setHeaderContentView(0, true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.vgHeaderContent, SettingsFragment.newInstance(), SettingsFragment.class.getSimpleName())
                    .commitNow();
        }
    }
}
