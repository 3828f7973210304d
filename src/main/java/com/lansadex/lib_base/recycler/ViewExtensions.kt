/*
 * Small helpers for starting activities, converting dp to pixels, switching visibility and filling
 * fragment arguments.
 */
package com.lansadex.lib_base.recycler

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

fun Fragment.goActivity(clazz: Class<out Activity>, block: (Intent) -> Unit = {}) {
    startActivity(Intent(requireContext(), clazz).also(block))
}

inline fun <reified T : Activity> Activity.goActivity(block: Intent.() -> Unit = {}) {
    startActivity(Intent(this, T::class.java).apply(block))
}

/**
 * Uses the system display density and does not round, e.g. 8.dp at density 2.75 is 22.0 pixels.
 */
val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

fun View.showOrHide(show: Boolean) {
    // Hiding uses GONE, so the view also gives up its layout space.
    visibility = if (show) View.VISIBLE else View.GONE
}

fun View.show() = showOrHide(true)

fun View.hide() = showOrHide(false)

/**
 * Fills this fragment's arguments and returns the same fragment.
 */
fun Fragment.putData(block: (Bundle) -> Unit): Fragment {
    // Arguments already present are kept and added to, not replaced.
    arguments = (arguments ?: Bundle()).also(block)
    return this
}
