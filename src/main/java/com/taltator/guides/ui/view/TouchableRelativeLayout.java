package com.taltator.guides.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that asks a listener whether to take a touch away from its children. A touch
 * it takes goes to its own OnTouchListener.
 */
public class TouchableRelativeLayout extends RelativeLayout {

    public interface InterceptTouchListener {
        boolean shouldInterceptTouch(MotionEvent event);
    }

    private InterceptTouchListener interceptTouchListener;

    public TouchableRelativeLayout(Context context) {
        super(context);
    }

    public TouchableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptTouchListener(InterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (interceptTouchListener != null && interceptTouchListener.shouldInterceptTouch(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
