/*
 * Opens the merge screen; videoUrl may be a JSON array, each pick shown on its own line.
 */
package com.lansadex.module_video_edit.feature

import android.content.Context
import com.lansadex.module_video_edit.R

class VideoMergeActivity : VideoFeatureActivity(R.string.video_edit_merge) {
    companion object {
        fun start(context: Context, videoUrl: String) = startFeature(context, VideoMergeActivity::class.java, videoUrl)
    }
}
