/*
 * Finds a fragment by tag and type by searching, in order, the given fragment's child manager, the
 * manager it is attached to, its parent's child manager and the activity's manager. The manager
 * list is gathered on the first search and reused until clear() drops both it and the fragment.
 */
package com.taltator.guides.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import javax.inject.Inject

class FragmentFinder @Inject constructor(private var fragment: Fragment?) {

    private val fragmentManagers: MutableList<FragmentManager> = mutableListOf()

    fun clear() {
        fragmentManagers.clear()
        fragment = null
    }

    /**
     * A fragment under the tag but of another type yields null rather than a cast failure.
     */
    private fun <T> findFragmentByTag(fragmentManager: FragmentManager, tag: String?, tClass: Class<T>): T? =
        fragmentManager.findFragmentByTag(tag)?.takeIf { tClass.isInstance(it) }?.let {
            @Suppress("UNCHECKED_CAST")
            it as? T
        }

    /**
     * The default tag is the simple class name, the tag CountriesByRegionFragment uses for
     * CitiesByCountryFragment; the first manager holding a match wins.
     */
    @JvmOverloads
    fun <T> find(clazz: Class<T>, tag: String = clazz.simpleName): T? =
        getFragmentManagers().firstNotNullOfOrNull { fm -> findFragmentByTag(fm, tag, clazz) }

    private fun getFragmentManagers(): MutableList<FragmentManager> {
        // An empty cache triggers collection again; after clear() the fragment is null, so nothing
        // is found.
        return fragmentManagers.ifEmpty {
            collectFragmentManagers()
            fragmentManagers
        }
    }

    private fun collectFragmentManagers() {
        // Fragment's own ChildFragmentManager
        fragment?.childFragmentManager?.let {fragmentManagers.add(it)}

        // FragmentManager the fragment is attached to
        fragment?.fragmentManager?.let {fragmentManagers.add(it)}
        // Parent fragment's ChildFragmentManager
        fragment?.parentFragment?.childFragmentManager?.let {fragmentManagers.add(it)}
        // Activity SupportFragmentManager
        fragment?.activity?.supportFragmentManager?.let {fragmentManagers.add(it)}
    }
}
