/*
 * Shows a list inside a sliding-up panel, taking its presenter from the parent fragment, which
 * must implement SlidingListParentFragment. onViewCreated injects dependencies and then sets up
 * the list, a top spacer, the panel and the back-to-list button, each placed using the presenter's
 * list top offset. Panel callbacks push expanded or collapsed state to the presenter and its
 * parent, while the slide offset fades the button in.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltator.android.lpshared.util.LayoutUtil;
import com.taltator.guides.R;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.presenter.SlidingListPresenter;
import com.taltator.guides.ui.view.SlidingUpPanelLayout;

import javax.inject.Inject;

public abstract class SlidingListBaseFragment extends BaseFragment implements SlidingUpPanelLayout.PanelSlideListener {

//Views
    RecyclerView recyclerView;
    ViewGroup loadingView;
    SlidingUpPanelLayout slidingPanel;
    TextView backToListView;
    protected View topSpacer;
//Presenters
    protected SlidingListPresenter presenter;

    /**
     * Added to the visible height when computing the background clip level; this class only reads
     * it, and because it is protected, subclasses can change it.
     */
    protected int scrollOffset;
    private int availableHeight;

    @Inject Context injectedContext;

    @Override protected int getLayoutId() {
        return R.layout.fragment_sliding_list;
    }

    /**
     * Injection must come first because initViews uses injectedContext, and the presenter must be
     * fetched before any setup step because each step reads its list top offset.
     */
    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getActivityComponent().inject(this);
        presenter = ((SlidingListParentFragment)getParentFragment()).getListPresenter();
        initViews();
        setupSpacer();
        setupPanel();
        setupBackToList();
    }

    protected View.OnClickListener backToListClickListener = new View.OnClickListener() {
        @Override public void onClick(final View view) {
            presenter.onListCollapsed();
            presenter.getParentPresenter().resetSelection();
            slidingPanel.collapsePanel();
            presenter.getParentPresenter().onBackToList();
        }
    };

    private void initViews() {
        recyclerView.setHasFixedSize(true);
        // 2 is View.OVER_SCROLL_NEVER, which turns off the overscroll effect.
        recyclerView.setOverScrollMode(2);
        recyclerView.setLayoutManager(new LinearLayoutManager(injectedContext));
        ((RelativeLayout.LayoutParams) loadingView.getLayoutParams()).setMargins(0, presenter.getListTopOffset(), 0, 0);
        // Height left for content below the status bar and action bar; getLoadingProgress divides
        // by it.
        availableHeight = LayoutUtil.getScreenHeight(injectedContext) - LayoutUtil.getStatusBarHeight(getActivity()) - LayoutUtil.getActionBarHeight((AppCompatActivity) getActivity());

        showLoadingIcon();
    }

    public void showLoadingIcon() {
        updateLoadingDrawable(R.drawable.background_list);
    }

    public void showOtherLoadingIcon() {
        updateLoadingDrawable(R.drawable.background_list_alt);
    }

    private void updateLoadingDrawable(final int drawable) {
        int loadingProgress = getLoadingProgress();
        // The drawable is clipped vertically from the bottom, so the level sets what fraction of
        // it shows, growing upward.
        ClipDrawable clipDrawable = new ClipDrawable(LayoutUtil.getDrawable(injectedContext, drawable), Gravity.BOTTOM, ClipDrawable.VERTICAL);
        clipDrawable.setLevel(loadingProgress);
        LayoutUtil.setBackground(recyclerView, clipDrawable);
    }

    // ClipDrawable levels run from 0 to 10000
    protected int getLoadingProgress() {
        // Example: availableHeight 1000, top offset 400 and scrollOffset 0 give 600 * 10000 / 1000
        // = 6000, so the bottom 60% shows; with scrollOffset 500 the result is 11000, which is
        // capped at 10000.
        return Math.min(10000, (availableHeight - presenter.getListTopOffset() + scrollOffset) * 10000 / availableHeight);
    }

    private void setupSpacer() {
        topSpacer = new View(injectedContext);
        // The spacer is as tall as the top offset and is handed to the adapter by subclasses;
        // tapping it jumps to the first row and expands the panel.
        topSpacer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, presenter.getListTopOffset()));
        topSpacer.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                recyclerView.scrollToPosition(0);
                slidingPanel.expandPanel();
            }
        });
    }

    protected void setupPanel() {
        slidingPanel.setEnableDragViewTouchEvents(true);
        slidingPanel.setPanelSlideListener(SlidingListBaseFragment.this);
        slidingPanel.setPanelHeight(getResources().getDimensionPixelSize(R.dimen.sliding_list_panel_height));
        slidingPanel.setScrollableView(recyclerView, presenter.getListTopOffset());
    }

    private void setupBackToList() {
        ((RelativeLayout.LayoutParams) backToListView.getLayoutParams()).setMargins(0, presenter.getListTopOffset(), 0, 0);
        backToListView.setOnClickListener(backToListClickListener);
        // The button is shown here only when the presenter reports the list as expanded; otherwise
        // it keeps the visibility set in the layout.
        if (presenter.isListExpanded()) {
            backToListView.setVisibility(View.VISIBLE);
        }
    }

    public void resetPanel() {
        recyclerView.scrollToPosition(0);
        slidingPanel.collapsePanel();
        backToListView.setVisibility(View.INVISIBLE);
    }

    // Fades the button in over the last quarter of the slide
    private void updateBackToListAlpha(final float slideOffset) {
        // Example: slideOffset 0.875 gives 0.125 / 0.25 = 0.5 alpha, and 1.0 gives full alpha; at
        // 0.75 or below the button is hidden.
        float alpha = slideOffset - 0.75f;
        if (alpha > 0) {
            backToListView.setVisibility(View.VISIBLE);
            backToListView.setAlpha(alpha / .25f);
        } else {
            backToListView.setVisibility(View.INVISIBLE);
        }
    }

    public void showLoading() {
        // Null-checked so that calls made while the view field is unset, before injection or after
        // reset, do nothing.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

//region SlidingPanelListener

    @Override public void onPanelSlide(final View panel, final float slideOffset) {
        updateBackToListAlpha(slideOffset);
    }

    @Override public void onPanelCollapsed(final View panel) {
        // The parent's expanded flag is set first, then the list presenter is told, then the
        // toolbar is updated; onPanelExpanded follows the same order with true.
        analyticsHelper.trackDiscoverMapReveal();
        presenter.getParentPresenter().setListExpanded(false);
        presenter.onListCollapsed();
        presenter.getParentPresenter().updateToolbar();
    }

    @Override public void onPanelExpanded(final View panel) {
        analyticsHelper.trackDiscoverMapHide();
        presenter.getParentPresenter().setListExpanded(true);
        presenter.onListExpanded();
        presenter.getParentPresenter().updateToolbar();
    }

    /**
     * Anchoring needs no state change here.
     */
    @Override public void onPanelAnchored(final View panel) {
    }

//endregion
}
