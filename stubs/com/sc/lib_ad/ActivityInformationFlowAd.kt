// Stand-in for the com.sc.lib_ad information-flow ad library: the Activity-receiver forms, kept in
// their own file because they have the same JVM signatures as the plain forms. Shows no ad.
package com.sc.lib_ad

import android.app.Activity
import android.view.ViewGroup

fun Activity.loadInformationFlowAd(container: ViewGroup) = loadInformationFlowAd(this, container)

fun Activity.destroyInformationFlowAd() = destroyInformationFlowAd(this)
