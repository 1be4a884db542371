/*
 * Two AndroidInjector instances send each activity or support fragment to a branch for its exact
 * type, and that branch fills the screen's fields by hand from constructors and NewerAppObjects.
 * Each branch builds a fresh ViewModelFactory from the instance's application. Any type without a
 * branch throws IllegalArgumentException, so a new screen needs its own branch before it can be
 * injected.
 */
package com.taltator.guides.di.newer

import android.app.Activity
import android.app.Application
import com.taltator.guides.di.viewmodel.ViewModelFactory
import com.taltator.guides.ui.activity.ArrivingOptionActivity
import com.taltator.guides.ui.activity.BaseActivity
import com.taltator.guides.ui.activity.ExperienceVideoActivity
import com.taltator.guides.ui.activity.GettingAroundOptionActivity
import com.taltator.guides.ui.activity.VideoPlayerActivity
import com.taltator.guides.ui.fragment.CountriesByRegionFragment
import com.taltator.guides.ui.fragment.injectCountriesByRegionFragment
import com.taltator.guides.ui.presenter.ArrivingOptionPresenter
import com.taltator.guides.ui.presenter.GettingAroundOptionPresenter
import com.taltator.guides.ui.presenter.MapboxMapPresenter
import com.taltator.guides.ui.presenter.VideoPlayerPresenter
import com.taltator.guides.ui.utils.NavigationUtils
import com.taltator.guides.ui.view.CustomLinkOpener
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import javax.inject.Provider

/**
 * dagger-android injection of the newer-version screens (written by hand, like the app's other
 * injectors): the activities (AndroidInjection.inject) and the fragment (AndroidSupportInjection.inject)
 * get their fields from the app's shared objects. A BaseActivity subclass is injected after
 * BaseActivity.onCreate, which builds the activity component that fills BaseActivity's own fields.
 * GuidesApplication hands these out through NewerScreens (javac runs before kotlinc, so the Java side
 * finds them by name).
 */
object NewerScreensInjector {

    @JvmField
    val activityInjector = AndroidInjector<Activity> { instance -> injectActivity(instance) }

    /**
     * This works like activityInjector but takes support-library fragments, which are what
     * AndroidSupportInjection hands over.
     */
    @JvmField
    val supportFragmentInjector = AndroidInjector<android.support.v4.app.Fragment> { instance -> injectFragment(instance) }

    /**
     * A new factory is built on every call, so no two screens share one, and each reads the
     * navigation database helper when its screen is injected.
     */
    private fun viewModelFactory(application: Application) =
        ViewModelFactory(application, NewerAppObjects.navDatabaseHelper())

    /**
     * This dispatching injector has no factories in either map, so it has no injector for any
     * fragment class that the hosting activity later passes to it.
     */
    private fun <T> noFragmentInjectors() =
        DispatchingAndroidInjector_Factory.newInstance<T>(emptyMap(), emptyMap())

    private fun injectActivity(activity: Activity) {
        when (activity) {
            is ArrivingOptionActivity -> {
                // The cast picks the component's inject overload for BaseActivity, so only
                // BaseActivity's fields come from the component; the subclass's own fields are set
                // on the lines below.
                activity.component.inject(activity as BaseActivity)
                activity.presenter = ArrivingOptionPresenter(NewerAppObjects.cityDatabaseAdapter(), NewerAppObjects.analyticsHelper())
                activity.mapPresenter = MapboxMapPresenter()
                activity.viewModelFactory = viewModelFactory(activity.application)
                // Each get() builds a new CustomLinkOpener for this activity instead of returning
                // a shared one.
                activity.customLinkOpenerProvider = Provider { CustomLinkOpener(activity) }
            }
            is GettingAroundOptionActivity -> {
                activity.component.inject(activity as BaseActivity)
                activity.presenter = GettingAroundOptionPresenter(NewerAppObjects.analyticsHelper())
                activity.viewModelFactory = viewModelFactory(activity.application)
                activity.customLinkOpenerProvider = Provider { CustomLinkOpener(activity) }
            }
            is ExperienceVideoActivity -> {
                // This branch and the VideoPlayerActivity branch never call the component, so
                // every field these screens use must be assigned here.
                activity.viewModelFactory = viewModelFactory(activity.application)
                activity.analyticsHelper = NewerAppObjects.analyticsHelper()
                activity.navigationUtils = NavigationUtils()
                activity.dispatchingAndroidInjector = noFragmentInjectors()
            }
            is VideoPlayerActivity -> {
                // The presenter is built around the activity itself.
                activity.videoPlayerPresenter = VideoPlayerPresenter(activity)
                activity.viewModelFactory = viewModelFactory(activity.application)
                activity.analyticsHelper = NewerAppObjects.analyticsHelper()
                activity.dispatchingAndroidInjector = noFragmentInjectors()
            }
            else -> throw IllegalArgumentException("No injector for " + activity.javaClass.name)
        }
    }

    private fun injectFragment(fragment: android.support.v4.app.Fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // runs only once the fragment has a host.
        when (fragment) {
            is CountriesByRegionFragment -> injectCountriesByRegionFragment(fragment,
                NewerAppObjects.analyticsHelper(), viewModelFactory(fragment.requireActivity().application))
            else -> throw IllegalArgumentException("No injector for " + fragment.javaClass.name)
        }
    }
}
