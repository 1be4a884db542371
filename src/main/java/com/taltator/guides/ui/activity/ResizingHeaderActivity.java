package com.taltator.guides.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltator.guides.R;

/**
 * A screen whose content lies under a header that shrinks as the content scrolls up, down to the
 * height of a toolbar, with a shadow once the content has gone under it. The content (a layout of
 * the subclass, or a fragment's) passes its scroll offset on through {@link ResizingHeader}; a
 * content that scrolls gives itself a top padding of {@link #getHeaderHeight()}.
 */
public abstract class ResizingHeaderActivity extends BaseActivity {

    /**
     * What a screen's content (e.g. a fragment) may ask of the header above it. A subclass that
     * hosts such content declares it; the methods are this class's.
     */
    public interface ResizingHeader {
        void onContentScrolled(int y);

        void refreshHeader();
    }

    AppBarLayout rlActionbar;
    View vShadow;
    ImageView ivSearch;

    private int pendingContentLayout;
    private int contentScrollY;

    /**
     * Shows the header with the given layout as the content under it. hideSearch hides the header's
     * search button.
     */
    protected void setHeaderContentView(int layoutResID, boolean hideSearch) {
        // the content goes into the header layout's content frame when that layout is set (see
        // onContentChanged), so that the views of both are there when they are bound
        pendingContentLayout = layoutResID;
        setContentView(R.layout.activity_resizing_header);
        ivSearch.setVisibility(hideSearch ? View.GONE : View.VISIBLE);
        updateHeader();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (pendingContentLayout != 0) {
            ViewGroup contentFrame = (ViewGroup) findViewById(R.id.vgHeaderContent);
            getLayoutInflater().inflate(pendingContentLayout, contentFrame, true);
            pendingContentLayout = 0;
        }
    }

    /**
     * The height of the header when the content is at its top.
     */
    public int getHeaderHeight() {
        return getResources().getDimensionPixelSize(R.dimen.resizing_header_height);
    }

    public void onContentScrolled(int y) {
        contentScrollY = y;
        updateHeader();
    }

    public void refreshHeader() {
        updateHeader();
    }

    /**
     * Sizes the header for the content's last scroll offset: it moves up with the content until
     * only a toolbar's height of it is left.
     */
    public void updateHeader() {
        if (rlActionbar == null) {
            return;
        }
        int range = getHeaderHeight() - getResources().getDimensionPixelSize(R.dimen.resizing_header_min_height);
        int offset = Math.max(0, Math.min(contentScrollY, range));
        rlActionbar.setTranslationY(-offset);
        vShadow.setTranslationY(-offset);
        vShadow.setVisibility(contentScrollY > range ? View.VISIBLE : View.INVISIBLE);
    }
}
