/*
 * Runs the onboarding pager as a thin view over OnboardingPresenter. The presenter owns the
 * current page and decides the page count and the navigation. The activity forwards swipes, Skip
 * and Next to it and draws the results through showPage and showLastPage. The page index is saved
 * on recreation and given back to the presenter before the pager is positioned. The campaign logo
 * is looked up on a background thread and shown only if a non-empty one comes back.
 */
package com.taltator.guides.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltator.android.lpshared.util.TextUtil;
import com.taltator.guides.R;
import com.taltator.guides.common.util.GlideHelper;
import com.taltator.guides.data.cache.BITConfigCache;
import com.taltator.guides.ui.fragment.OnboardingPageFragment;
import com.taltator.guides.ui.presenter.OnboardingPresenter;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The onboarding shown on the first run (and again from the debug settings): pages to swipe or
 * step through, "Skip" to leave at once. While the sponsored campaign runs, its logo shows above
 * the pages.
 */
public class OnboardingActivity extends BaseActivity implements OnboardingPresenter.PresenterUI {

    /**
     * Bundle key for the presenter's page index across activity recreation.
     */
    static final String STATE_PAGE = "state:page";

    @Inject OnboardingPresenter presenter;
    @Inject BITConfigCache bitConfigCache;

    ViewPager viewPager;
    TextView skipView;
    Button nextButton;
    ImageView campaignLogo;

    private Subscription logoSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, since presenter and bitConfigCache stay null until this
        // call.
        getComponent().inject(this);
        setContentView(R.layout.activity_onboarding);

        presenter.attachView(this);
        // Restoring before the adapter is set lets the pager open straight on the saved page; for
        // example, rotating on page 2 gives setPage(2), and then setCurrentItem(2).
        if (savedInstanceState != null) {
            presenter.setPage(savedInstanceState.getInt(STATE_PAGE));
        }

        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), presenter.getPageCount()));
        viewPager.setCurrentItem(presenter.getPage());
        // The listener is added after the first setCurrentItem, so that initial positioning is not
        // reported back to the presenter as a selection.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                presenter.onPageSelected(position);
            }
        });
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onSkipClicked();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onNextClicked();
            }
        });
        showCampaignLogo();

        // Passes true only on a fresh launch, so the presenter can tell a first start from a
        // recreation.
        presenter.start(savedInstanceState == null);
    }

    /**
     * The campaign settings may have to be fetched, so they are read off the main thread.
     */
    private void showCampaignLogo() {
        // The logo stays hidden unless the background lookup returns a non-empty value.
        campaignLogo.setVisibility(View.GONE);
        logoSubscription = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                // Returns null when the campaign is off, which the empty check below treats as "no
                // logo".
                return bitConfigCache.isEnabled() ? bitConfigCache.getConfig().getCampaignLogo() : null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String logo) {
                        // TextUtil.isEmpty covers both null and "", so either leaves the logo
                        // hidden.
                        if (!TextUtil.isEmpty(logo)) {
                            campaignLogo.setVisibility(View.VISIBLE);
                            GlideHelper.with(OnboardingActivity.this).load(logo).into(campaignLogo);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors are swallowed so the logo simply stays hidden; RxJava 1 would
                    // otherwise raise OnErrorNotImplementedException.
                    @Override
                    public void call(Throwable throwable) {
                        // no campaign logo then
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a lookup still in flight from touching views or Glide after the
        // activity is destroyed.
        if (logoSubscription != null) {
            logoSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_PAGE, presenter.getPage());
    }

    @Override
    public void showPage(int page) {
        // Animates the change, unlike the plain jump used when the pager is first set up.
        viewPager.setCurrentItem(page, true);
    }

    @Override
    public void showLastPage(boolean lastPage) {
        // The presenter reports whether the current page is the last; the button then reads "done"
        // instead of "next".
        nextButton.setText(lastPage ? R.string.onboarding_done : R.string.onboarding_next);
    }

    /**
     * Fixed-size adapter built from the presenter's page count; getItem runs only when the
     * fragment manager has no fragment yet for that position.
     */
    static class PageAdapter extends FragmentPagerAdapter {

        private final int count;

        PageAdapter(FragmentManager fragmentManager, int count) {
            super(fragmentManager);
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {
            return OnboardingPageFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return count;
        }
    }
}
