/*
 * Contract a parent fragment must meet so the sliding list fragments can take its list presenter,
 * build their adapter from their RecyclerView and spacer, and read the current list mode.
 */
package com.taltator.guides.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taltator.guides.ui.adapter.PoisAdapter;
import com.taltator.guides.ui.presenter.SlidingCollectionListPresenter;
import com.taltator.guides.ui.presenter.SlidingListPresenter;

public interface SlidingListParentFragment {
    SlidingListPresenter getListPresenter();
    SlidingCollectionListPresenter getCollectionPresenter();
    PoisAdapter createPoisAdapter(RecyclerView recyclerView, View spacer);
    int getListMode();
}
