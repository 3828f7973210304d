// Stand-in for the com.sc.lib_ad information-flow (feed) ad library, which is not publicly served:
// it keeps the calls compiling and shows no ad, makes no network request and leaves the container
// empty.
package com.sc.lib_ad

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment

fun loadInformationFlowAd(fragment: Fragment, container: ViewGroup) {
}

fun loadInformationFlowAd(activity: Activity, container: ViewGroup) {
}

fun destroyInformationFlowAd(fragment: Fragment) {
}

fun destroyInformationFlowAd(activity: Activity) {
}
