package com.taltator.guides.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lets the user drag the screen's content down to close it. The drag starts only while the scroll
 * child is scrolled to its top. Released past the finish anchor (a third of the height) or flung
 * down, the content slides out and the activity finishes; otherwise it slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface SwipeBackListener {
        /**
         * @param fractionAnchor how far the content is dragged, relative to the finish anchor
         * @param fractionScreen how far the content is dragged, relative to the layout's height
         */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    private static final float FINISH_ANCHOR_FRACTION = 1f / 3;
    private static final float FLING_VELOCITY = 2000;

    private final ViewDragHelper dragHelper;
    private View scrollChild;
    private SwipeBackListener swipeBackListener;
    private int draggingOffset;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    /**
     * The scrolling view inside the content: while it can still scroll up, drags go to it.
     */
    public void setScrollChild(View scrollChild) {
        this.scrollChild = scrollChild;
    }

    public void setOnSwipeBackListener(SwipeBackListener swipeBackListener) {
        this.swipeBackListener = swipeBackListener;
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canScrollChildUp() {
        return scrollChild != null && scrollChild.canScrollVertically(-1);
    }

    private int getFinishAnchor() {
        return (int) (getHeight() * FINISH_ANCHOR_FRACTION);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getContent() == null || canScrollChildUp()) {
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getContent() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new layout keeps the content where the drag left it.
        View content = getContent();
        if (content != null && draggingOffset != 0) {
            content.offsetTopAndBottom(draggingOffset - content.getTop());
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getContent() && !canScrollChildUp();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getHeight();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return Math.max(0, Math.min(top, getHeight()));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            draggingOffset = top;
            if (swipeBackListener != null && getHeight() > 0) {
                int anchor = getFinishAnchor();
                swipeBackListener.onViewPositionChanged(anchor > 0 ? (float) top / anchor : 0f,
                        (float) top / getHeight());
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
            boolean finish = draggingOffset > getFinishAnchor() || yVelocity > FLING_VELOCITY;
            int finalTop = finish ? getHeight() : 0;
            if (dragHelper.settleCapturedViewAt(0, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE && draggingOffset >= getHeight() && getHeight() > 0
                    && getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
