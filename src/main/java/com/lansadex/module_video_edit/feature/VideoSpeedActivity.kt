/*
 * Opens the speed screen: start sends videoUrl through startFeature, and the base class shows it.
 */
package com.lansadex.module_video_edit.feature

import android.content.Context
import com.lansadex.module_video_edit.R

class VideoSpeedActivity : VideoFeatureActivity(R.string.video_edit_speed) {
    companion object {
        fun start(context: Context, videoUrl: String) = startFeature(context, VideoSpeedActivity::class.java, videoUrl)
    }
}
