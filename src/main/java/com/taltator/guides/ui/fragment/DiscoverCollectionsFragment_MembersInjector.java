/*
 * Dagger members injector for DiscoverCollectionsFragment: it keeps three providers and, on each
 * injectMembers call, takes a value from each one and stores it in the fragment's fields. create
 * is a static factory that builds it from the same providers.
 */
package com.taltator.guides.ui.fragment;

import android.content.Context;

import com.taltator.guides.common.util.AnalyticsHelper;
import com.taltator.guides.data.cache.SharedPrefsCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields, including context and analyticsHelper, which come from
 * a superclass.
 */
public final class DiscoverCollectionsFragment_MembersInjector implements MembersInjector<DiscoverCollectionsFragment> {

    private final Provider<Context> contextProvider;

    private final Provider<AnalyticsHelper> analyticsProvider;

    private final Provider<SharedPrefsCache> prefsProvider;

    public DiscoverCollectionsFragment_MembersInjector(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsProvider, Provider<SharedPrefsCache> prefsProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider only shows
        // up as a NullPointerException in injectMembers.
        assert contextProvider != null;
        this.contextProvider = contextProvider;

        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;

        assert prefsProvider != null;
        this.prefsProvider = prefsProvider;
    }

    public static MembersInjector<DiscoverCollectionsFragment> create(Provider<Context> contextProvider, Provider<AnalyticsHelper> analyticsProvider, Provider<SharedPrefsCache> prefsProvider) {
        return new DiscoverCollectionsFragment_MembersInjector(contextProvider, analyticsProvider, prefsProvider);
    }

    @Override
    public void injectMembers(DiscoverCollectionsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The analytics provider is called twice: once for the superclass field and once for this
        // class's own field.
        instance.analyticsHelper = analyticsProvider.get();
        instance.context = contextProvider.get();
        instance.analytics = analyticsProvider.get();
        instance.prefsCache = prefsProvider.get();
    }

}
