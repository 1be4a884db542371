/*
 * Fragment base that inflates the layout named by getLayoutId and binds view fields with
 * ButterKnife in onViewCreated, then resets them in onDestroyView. Bound views can only be used
 * between those two calls. The injected fields are set by the dependency injector, not by this
 * class.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltator.guides.common.util.AnalyticsHelper;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates the layout the subclass names and binds its views
 * (ButterKnife) before the subclass's onViewCreated runs.
 */
public abstract class BaseFragment extends Fragment {

    @Inject Context context;
    @Inject AnalyticsHelper analyticsHelper;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With false, the fragment manager adds the view to the container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view is gone, so the fragment does not keep the old
        // view tree.
        ButterKnife.reset(this);
    }
}
