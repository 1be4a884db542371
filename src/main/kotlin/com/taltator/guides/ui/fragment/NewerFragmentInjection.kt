package com.taltator.guides.ui.fragment

import com.taltator.guides.common.util.AnalyticsHelper
import com.taltator.guides.di.viewmodel.ViewModelFactory
import com.taltator.guides.ui.viewmodel.CountryCityRegionViewModel

/**
 * Injects the newer-version fragment of this package: BaseFragment's fields (the host activity as
 * the context, the app's analytics) and its own.
 */
internal fun injectCountriesByRegionFragment(
    fragment: CountriesByRegionFragment,
    analyticsHelper: AnalyticsHelper,
    viewModelFactory: ViewModelFactory
) {
    fragment.context = fragment.requireActivity()
    fragment.analyticsHelper = analyticsHelper
    fragment.viewModelFactory = viewModelFactory
    fragment.countryRegionViewModel = viewModelFactory.create(CountryCityRegionViewModel::class.java)
}
