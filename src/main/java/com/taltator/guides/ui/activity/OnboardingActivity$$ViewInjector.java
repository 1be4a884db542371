/*
 * ButterKnife binder that attaches the onboarding pager, skip label, next button and campaign logo
 * to the activity, and clears them again.
 */
package com.taltator.guides.ui.activity;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds the onboarding screen's views after the base bindings.
 */
public class OnboardingActivity$$ViewInjector<T extends OnboardingActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    // findRequiredView fails if the layout lacks the id; the quoted text names the field in that
    // error.
    target.viewPager = finder.findRequiredView(source, R.id.vp_onboarding, "field 'vpOnboarding'");
    target.skipView = finder.findRequiredView(source, R.id.tv_onboarding_skip, "field 'tvOnboardingSkip'");
    target.nextButton = finder.findRequiredView(source, R.id.bt_onboarding_next, "field 'btOnboardingNext'");
    target.campaignLogo = finder.findRequiredView(source, R.id.iv_campaign_logo, "field 'ivCampaignLogo'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Dropping these references stops the activity from holding views after unbinding.
    target.viewPager = null;
    target.skipView = null;
    target.nextButton = null;
    target.campaignLogo = null;
  }
}
