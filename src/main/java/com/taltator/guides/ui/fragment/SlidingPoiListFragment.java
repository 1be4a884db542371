/*
 * Fills the base sliding list with an adapter that the parent fragment builds from this fragment's
 * RecyclerView and top spacer.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.adapter.PoisAdapter;

public class SlidingPoiListFragment extends SlidingListBaseFragment {

    private PoisAdapter poisAdapter;

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getActivityComponent().inject(this);
        // topSpacer exists here only because super.onViewCreated has already run setupSpacer.
        poisAdapter = ((SlidingListParentFragment)getParentFragment()).createPoisAdapter(recyclerView, topSpacer);
        setupAdapter();
    }

    private void setupAdapter() {
        recyclerView.setAdapter(poisAdapter);
    }

    public void refreshList() {
        // Skips the refresh when the adapter is not built yet; otherwise it re-reads the parent's
        // list mode before redrawing every row.
        if(poisAdapter != null) {
            poisAdapter.setListMode(((SlidingListParentFragment)getParentFragment()).getListMode());
            poisAdapter.notifyDataSetChanged();
        }
    }
}
