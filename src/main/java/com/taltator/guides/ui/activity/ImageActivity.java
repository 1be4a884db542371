/*
 * Hosts an ImageFragment in fl_image_container and cross-fades when the user goes back.
 */
package com.taltator.guides.ui.activity;

import android.os.Bundle;

import com.taltator.guides.R;
import com.taltator.guides.ui.fragment.ImageFragment;
import com.taltator.guides.ui.navigation.Navigator;

import javax.inject.Inject;

public class ImageActivity extends BaseActivity {

    @Inject
    Navigator navigator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().inject(this);
        setContentView(R.layout.activity_image);

        // The fragment is added only on first creation, because on recreation the fragment manager
        // restores it and adding it again would stack a second one.
        if (savedInstanceState == null) {
            ImageFragment fragment = ImageFragment.newInstance();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_image_container, fragment, ImageFragment.class.getSimpleName()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the back handling, so the cross-fade goes with the closing transition.
        navigator.animateCrossFade();
    }
}
