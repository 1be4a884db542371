/*
 * Gives a floating action button a checked state: setChecked stores it and refreshes the drawable
 * state only when it changes, and onCreateDrawableState adds state_checked while checked, so
 * selector drawables show it.
 */
package com.taltator.guides.ui.view;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.widget.Checkable;

/**
 * A floating action button with a checked state, which its drawables can show through
 * android:state_checked.
 */
public class CheckableFAB extends FloatingActionButton implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean checked;

    public CheckableFAB(Context context) {
        super(context);
    }

    public CheckableFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableFAB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same value skips the refresh.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is asked for, which mergeDrawableStates fills with the checked state.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE_SET);
        }
        return state;
    }
}
