/*
 * Swallows the Menu key by reporting it handled; all other keys fall through to BaseActivity.
 */
package com.taltator.guides.ui.activity;

import android.view.KeyEvent;

public class NoMenuActivity extends BaseActivity {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
