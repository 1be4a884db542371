/*
 * Holds an injected activity plus three nullable view slots that callers assign; the class itself
 * never reads them.
 */
package com.taltator.guides.ui.customviews.toolbar

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

class FadingToolbarHelper @Inject constructor(
    val activity: AppCompatActivity
) {

    var appBarLayout: AppBarLayout? = null
    var headerView: View? = null
    var titleView: View? = null
}
