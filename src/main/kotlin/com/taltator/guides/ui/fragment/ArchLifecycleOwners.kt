package com.taltator.guides.ui.fragment

import com.taltator.guides.ui.utils.ArchLifecycleBridge

// The screens of this package are support-library ones (android.arch lifecycle): their androidx
// live data and view models (ContentStateViewModel, WorkManager's work info) go through
// ArchLifecycleBridge.

/** Observes the androidx live data for the lifecycle of a support-library owner. */
fun <T> androidx.lifecycle.LiveData<T>.observe(owner: android.arch.lifecycle.LifecycleOwner, observer: androidx.lifecycle.Observer<in T>) =
    observe(ArchLifecycleBridge.lifecycleOwner(owner), observer)

/** An androidx view model provider for a support-library owner. */
fun ViewModelProvider(owner: android.arch.lifecycle.ViewModelStoreOwner, factory: androidx.lifecycle.ViewModelProvider.Factory) =
    androidx.lifecycle.ViewModelProvider(ArchLifecycleBridge.viewModelStoreOwner(owner), factory)

/** The fragment's view (androidx Fragment.requireView for a support-library fragment). */
fun android.support.v4.app.Fragment.requireView(): android.view.View =
    view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
