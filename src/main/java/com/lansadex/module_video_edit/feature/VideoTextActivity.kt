/*
 * Opens the text screen: start sends videoUrl through startFeature, and the base class shows it.
 */
package com.lansadex.module_video_edit.feature

import android.content.Context
import com.lansadex.module_video_edit.R

class VideoTextActivity : VideoFeatureActivity(R.string.video_edit_text) {
    companion object {
        fun start(context: Context, videoUrl: String) = startFeature(context, VideoTextActivity::class.java, videoUrl)
    }
}
