/*
 * Shows one onboarding page, chosen by its index. onViewCreated injects the presenter, hands it
 * the index from the arguments, attaches this view and starts the presenter. showPage then reads
 * the title and the text at that index from two string arrays.
 */
package com.taltator.guides.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltator.guides.R;
import com.taltator.guides.ui.activity.BaseActivity;
import com.taltator.guides.ui.presenter.OnboardingPagePresenter;

import javax.inject.Inject;

/**
 * One onboarding page: a title and a line of text.
 */
public class OnboardingPageFragment extends BaseFragment implements OnboardingPagePresenter.PresenterUI {

    /**
     * Key for the page index; newInstance writes it and onViewCreated reads it back.
     */
    static final String EXTRA_PAGE = "extra:page";

    @Inject OnboardingPagePresenter presenter;

    TextView titleView;
    TextView textView;

    public static OnboardingPageFragment newInstance(int page) {
        OnboardingPageFragment fragment = new OnboardingPageFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_onboarding_page;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).getComponent().inject(this);

        presenter.setPage(getArguments().getInt(EXTRA_PAGE));
        presenter.attachView(this);
        // True only on a first creation, not on a restore from saved state.
        presenter.start(savedInstanceState == null);
    }

    @Override
    public void showPage(int page) {
        // The index is used as is: both arrays need an entry at every page index, or the lookup
        // throws ArrayIndexOutOfBoundsException; page 2, for example, needs at least three titles
        // and three texts.
        titleView.setText(getResources().getStringArray(R.array.onboarding_titles)[page]);
        textView.setText(getResources().getStringArray(R.array.onboarding_texts)[page]);
    }
}
