package com.taltator.guides.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Holds a list that slides up over the screen behind it. The list (the scrollable view) fills the
 * layout; its content starts a top offset down (a see-through spacer at its top), so scrolling the
 * list slides its content up over what is behind. The panel is collapsed while the content starts
 * at the offset and expanded once it has reached the top; the listener hears the slide (0
 * collapsed to 1 expanded) and both ends. A list background that is a clip drawable is kept
 * covering just the content.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);
        void onPanelCollapsed(View panel);
        void onPanelExpanded(View panel);
        void onPanelAnchored(View panel);
    }

    private PanelSlideListener panelSlideListener;
    private View scrollableView;
    private int scrollableViewOffset;
    private int panelHeight;
    private boolean enableDragViewTouchEvents = true;

    private float slideOffset;
    private boolean expanded;

    private final int touchSlop;
    private float downX;
    private float downY;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setPanelSlideListener(PanelSlideListener panelSlideListener) {
        this.panelSlideListener = panelSlideListener;
    }

    /**
     * Height of the strip at the top of the list's content (its header bar); while drag view touch
     * events are off, a tap on it opens or closes the panel.
     */
    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    /**
     * Whether the views in the top strip get their own touches (true), or a tap on the strip
     * toggles the panel (false).
     */
    public void setEnableDragViewTouchEvents(boolean enableDragViewTouchEvents) {
        this.enableDragViewTouchEvents = enableDragViewTouchEvents;
    }

    /**
     * The list that slides, and how far down its content starts while collapsed.
     */
    public void setScrollableView(View scrollableView, int offset) {
        this.scrollableView = scrollableView;
        this.scrollableViewOffset = offset;
        if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    updateSlide();
                }
            });
        } else {
            scrollableView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    updateSlide();
                }
            });
        }
    }

    /**
     * How far the content has moved up from its collapsed place; past the offset when the top of
     * the list has scrolled out of sight.
     */
    private int getScrolledDistance() {
        if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            if (recyclerView.getChildCount() == 0) {
                return 0;
            }
            View first = recyclerView.getChildAt(0);
            if (recyclerView.getChildAdapterPosition(first) > 0) {
                return Integer.MAX_VALUE;
            }
            return recyclerView.getPaddingTop() - first.getTop();
        }
        return scrollableView.getScrollY();
    }

    private void updateSlide() {
        if (scrollableView == null) {
            return;
        }
        int scrolled = getScrolledDistance();
        float offset = scrollableViewOffset <= 0 ? 1f : Math.max(0f, Math.min(1f, scrolled / (float) scrollableViewOffset));
        updateBackgroundLevel(scrolled);
        if (offset == slideOffset) {
            return;
        }
        slideOffset = offset;
        if (panelSlideListener != null) {
            panelSlideListener.onPanelSlide(this, offset);
        }
        if (offset >= 1f && !expanded) {
            expanded = true;
            if (panelSlideListener != null) {
                panelSlideListener.onPanelExpanded(this);
            }
        } else if (offset <= 0f && expanded) {
            expanded = false;
            if (panelSlideListener != null) {
                panelSlideListener.onPanelCollapsed(this);
            }
        }
    }

    /**
     * A clip drawable behind the list is clipped to the part the content covers (level 10000 is
     * the whole height).
     */
    private void updateBackgroundLevel(int scrolled) {
        int height = scrollableView.getHeight();
        if (height > 0 && scrollableView.getBackground() != null) {
            long covered = height - scrollableViewOffset + Math.min((long) scrolled, scrollableViewOffset);
            scrollableView.getBackground().setLevel((int) Math.max(0, Math.min(10000, covered * 10000 / height)));
        }
    }

    public boolean isPanelExpanded() {
        return expanded;
    }

    public float getSlideOffset() {
        return slideOffset;
    }

    /**
     * Slides the content up to the top.
     */
    public void expandPanel() {
        if (scrollableView == null) {
            return;
        }
        int scrolled = getScrolledDistance();
        if (scrolled < scrollableViewOffset) {
            if (scrollableView instanceof RecyclerView) {
                ((RecyclerView) scrollableView).smoothScrollBy(0, scrollableViewOffset - scrolled);
            } else {
                scrollableView.scrollTo(scrollableView.getScrollX(), scrollableViewOffset);
            }
        }
    }

    /**
     * Slides the content back down to its offset (the top of the list in view).
     */
    public void collapsePanel() {
        if (scrollableView == null) {
            return;
        }
        if (scrollableView instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) scrollableView;
            if (getScrolledDistance() == Integer.MAX_VALUE && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                // far down the list: jump to its start rather than scroll through all of it
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            } else {
                recyclerView.smoothScrollToPosition(0);
            }
        } else {
            scrollableView.scrollTo(scrollableView.getScrollX(), 0);
        }
    }

    /**
     * Collapses an expanded panel, expands any other.
     */
    public void togglePanel() {
        if (expanded) {
            collapsePanel();
        } else {
            expandPanel();
        }
    }

    /**
     * Top of the content's strip on screen, in this layout's coordinates.
     */
    private int getStripTop() {
        int scrolled = getScrolledDistance();
        int top = scrollableViewOffset - (int) Math.min((long) scrolled, scrollableViewOffset);
        return (scrollableView != null ? scrollableView.getTop() : 0) + top;
    }

    private boolean isInStrip(float y) {
        int top = getStripTop();
        return y >= top && y < top + panelHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableDragViewTouchEvents && scrollableView != null && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && isInStrip(event.getY())) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableDragViewTouchEvents && scrollableView != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    return isInStrip(event.getY());
                case MotionEvent.ACTION_UP:
                    if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                        togglePanel();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
