/*
 * Names the six video edits, ordinals following declaration order.
 */
package com.lansadex.module_video_edit

enum class VideoEditFeature {
    VideoReverse, VideoSpeed, VideoMerge, VideoSticker, VideoFilter, VideoText
}
