package com.taltator.guides.ui.utils

import java.util.WeakHashMap

/**
 * The app's screens are support-library activities and fragments, which own an android.arch
 * lifecycle and view model store; the newer screens' view models and live data (and WorkManager's)
 * are androidx ones. These hand out, for a support-library owner, an androidx lifecycle owner that
 * follows its lifecycle and an androidx view model store kept (and cleared) with its own store.
 */
object ArchLifecycleBridge {

    private val owners = WeakHashMap<android.arch.lifecycle.LifecycleOwner, androidx.lifecycle.LifecycleOwner>()

    @JvmStatic
    fun lifecycleOwner(owner: android.arch.lifecycle.LifecycleOwner): androidx.lifecycle.LifecycleOwner =
        owners.getOrPut(owner) { BridgedLifecycleOwner(owner) }

    @JvmStatic
    fun viewModelStoreOwner(owner: android.arch.lifecycle.ViewModelStoreOwner): androidx.lifecycle.ViewModelStoreOwner {
        val holder = android.arch.lifecycle.ViewModelProvider(owner, android.arch.lifecycle.ViewModelProvider.NewInstanceFactory())
            .get(StoreHolder::class.java)
        return androidx.lifecycle.ViewModelStoreOwner { holder.store }
    }

    private class BridgedLifecycleOwner(owner: android.arch.lifecycle.LifecycleOwner) : androidx.lifecycle.LifecycleOwner {
        private val registry = androidx.lifecycle.LifecycleRegistry(this)

        init {
            owner.lifecycle.addObserver(object : android.arch.lifecycle.GenericLifecycleObserver {
                override fun onStateChanged(source: android.arch.lifecycle.LifecycleOwner, event: android.arch.lifecycle.Lifecycle.Event) {
                    if (event != android.arch.lifecycle.Lifecycle.Event.ON_ANY) {
                        registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.valueOf(event.name))
                    }
                }
            })
        }

        override fun getLifecycle(): androidx.lifecycle.Lifecycle = registry
    }

    /** Keeps the androidx store in the owner's own store: cleared when that one is. */
    class StoreHolder : android.arch.lifecycle.ViewModel() {
        val store = androidx.lifecycle.ViewModelStore()

        override fun onCleared() {
            store.clear()
        }
    }
}
