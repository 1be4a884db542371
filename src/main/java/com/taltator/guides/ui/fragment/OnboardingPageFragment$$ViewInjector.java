/*
 * Points an OnboardingPageFragment's titleView and textView at the layout's title and text views,
 * failing if either is absent; reset nulls both.
 */
package com.taltator.guides.ui.fragment;

import butterknife.ButterKnife;

import com.taltator.guides.R;

/**
 * Binds an onboarding page's title and text.
 */
public class OnboardingPageFragment$$ViewInjector<T extends OnboardingPageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The quoted names appear only in the error for a missing view.
    target.titleView = finder.findRequiredView(source, R.id.tv_onboarding_title, "field 'tvOnboardingTitle'");
    target.textView = finder.findRequiredView(source, R.id.tv_onboarding_text, "field 'tvOnboardingText'");
  }

  @Override public void reset(T target) {
    target.titleView = null;
    target.textView = null;
  }
}
