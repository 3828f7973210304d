/*
 * Turns a VideoEditFeature into two steps: first open a video picker, then start the matching
 * editing activity. The picker result is serialized to a JSON string with Gson, and that string is
 * passed to the activity's start method. Only VideoMerge asks for multi-select; every other
 * feature opens the picker in single mode.
 */
package com.lansadex.module_video_edit

import android.content.Context
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.module_video_edit.feature.VideoFilterActivity
import com.lansadex.module_video_edit.feature.VideoMergeActivity
import com.lansadex.module_video_edit.feature.VideoReverseActivity
import com.lansadex.module_video_edit.feature.VideoSpeedActivity
import com.lansadex.module_video_edit.feature.VideoStickerActivity
import com.lansadex.module_video_edit.feature.VideoTextActivity
import com.google.gson.Gson

object VideoEditRouteUtils {
    fun route2Feature(context: Context, videoEditFeature: VideoEditFeature) {
        when (videoEditFeature) {
            VideoEditFeature.VideoReverse -> {
                selectVideo(context, true) {
                    VideoReverseActivity.start(context, it)
                }
            }

            VideoEditFeature.VideoSpeed -> {
                selectVideo(context, true) {
                    VideoSpeedActivity.start(context, it)
                }
            }

            VideoEditFeature.VideoMerge -> {
                selectVideo(context, false) {
                    VideoMergeActivity.start(context, it)
                }
            }

            VideoEditFeature.VideoSticker -> {
                selectVideo(context, true) {
                    VideoStickerActivity.start(context, it)
                }
            }

            VideoEditFeature.VideoFilter -> {
                selectVideo(context, true) {
                    VideoFilterActivity.start(context, it)
                }
            }

            VideoEditFeature.VideoText -> {
                selectVideo(context, true) {
                    VideoTextActivity.start(context, it)
                }
            }
        }
    }

    /**
     * Every call sets minNum 2 and maxNum 9, even in single mode. The isSingleMode flag is the
     * only setting that changes between features.
     */
    private fun selectVideo(context: Context, isSingleMode: Boolean, callback: (videoUrl: String) -> Unit) {
        PicSelector.Build(context)
            .isSingleMode(isSingleMode)
            .minNum(2)
            .maxNum(9)
            .selectType(PictureSelectorUtils.SelectType.Video)
            .setResultListener {
                // Both listeners serialize what the picker returns into the same kind of JSON
                // string. The callback therefore cannot tell which listener fired, and the
                // destination activity has to read the JSON shape itself.
                val json = Gson().toJson(it)
                callback(json)
            }
            .setResultsListener {
                // This is the results-listener counterpart of the listener above, and it passes
                // its JSON to the same callback.
                val json = Gson().toJson(it)
                callback(json)
            }
            .build()
    }
}
