package com.lansadex.lib_base.app

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Adds the status bar height to the view's top padding, or the navigation bar height to its
 * bottom padding, on top of the padding it had from XML. Insets arrive only when the window draws
 * behind the system bars.
 */
internal fun View.padBySystemBar(top: Boolean) {
    val initial = if (top) paddingTop else paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        if (top) {
            view.updatePadding(top = initial + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        } else {
            view.updatePadding(bottom = initial + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
