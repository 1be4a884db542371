package com.taltator.guides.ui.presenter;

/**
 * Presenter of a list that slides up over its parent screen (SlidingListBaseFragment): where the
 * list starts (its top offset), the height of its header bar, and whether it is expanded. The
 * parent presenter is told when the user leaves the list or the list changes state.
 */
public abstract class SlidingListPresenter<UI> extends BasePresenter<UI> {

    private int listTopOffset;
    private int headerHeight;
    private boolean listExpanded;

    /**
     * The presenter of the screen the list slides over.
     */
    public abstract SlidingListMapPresenter<?> getParentPresenter();

    /**
     * Distance in pixels from the top of the list view to where its content starts while the list
     * is collapsed.
     */
    public int getListTopOffset() {
        return listTopOffset;
    }

    public void setListTopOffset(int listTopOffset) {
        this.listTopOffset = listTopOffset;
    }

    /**
     * Height in pixels of the bar at the top of the list.
     */
    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public boolean isListExpanded() {
        return listExpanded;
    }

    public void setListExpanded(boolean listExpanded) {
        this.listExpanded = listExpanded;
    }

    /**
     * The list slid back down (or the user went back to the list); the parent's expanded flag is
     * already cleared.
     */
    public void onListCollapsed() {
    }

    /**
     * The list slid up over the parent screen; the parent's expanded flag is already set.
     */
    public void onListExpanded() {
    }
}
