/*
 * Opens the reverse screen: start sends videoUrl through startFeature, and the base class shows
 * it.
 */
package com.lansadex.module_video_edit.feature

import android.content.Context
import com.lansadex.module_video_edit.R

class VideoReverseActivity : VideoFeatureActivity(R.string.video_edit_reverse) {
    companion object {
        fun start(context: Context, videoUrl: String) = startFeature(context, VideoReverseActivity::class.java, videoUrl)
    }
}
