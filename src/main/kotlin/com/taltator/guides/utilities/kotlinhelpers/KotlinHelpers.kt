package com.taltator.guides.utilities.com.taltator.guides.utilities.kotlinhelpers

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.taltator.guidesdatasource.cities.domain.model.CityModel
import com.taltator.guidesdatasource.narrative.domain.model.NarrativeModel

/**
 * Runs the block with the arriving option, its city and the two containers of its texts, only when
 * all four are there.
 */
fun bindArrivingOption(
    option: NarrativeModel?,
    city: CityModel?,
    shortDescription: FrameLayout?,
    description: LinearLayout?,
    block: (NarrativeModel, CityModel, FrameLayout, LinearLayout) -> Unit
) {
    if (option != null && city != null && shortDescription != null && description != null) {
        block(option, city, shortDescription, description)
    }
}

/**
 * Runs the block with the city, the option and the two containers of its texts, only when all four
 * are there.
 */
fun bindDescriptionLayouts(
    city: CityModel?,
    option: NarrativeModel?,
    shortDescription: LinearLayout?,
    description: LinearLayout?,
    block: (CityModel, NarrativeModel, LinearLayout, LinearLayout) -> Unit
) {
    if (city != null && option != null && shortDescription != null && description != null) {
        block(city, option, shortDescription, description)
    }
}

/**
 * Runs the block with the position, only when both coordinates are there.
 */
fun withLatLng(latitude: Double?, longitude: Double?, block: (Double, Double) -> Unit) {
    if (latitude != null && longitude != null) {
        block(latitude, longitude)
    }
}
