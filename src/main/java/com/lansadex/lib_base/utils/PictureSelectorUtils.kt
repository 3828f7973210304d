package com.lansadex.lib_base.utils

object PictureSelectorUtils {

    /** What the device's picker is asked for, by MIME type. */
    enum class SelectType(val mimeType: String) {
        Video("video/*")
    }
}
