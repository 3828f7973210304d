package com.lansadex.lib_base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Picks media with the device's own picker, opened from PicSelectorActivity. Results are the
 * picked content Uris as strings.
 */
class PicSelector {

    class Build(private val context: Context) {
        internal var singleMode = true
        internal var minNum = 1
        internal var maxNum = Int.MAX_VALUE
        internal var type = PictureSelectorUtils.SelectType.Video
        internal var resultListener: ((result: String) -> Unit)? = null
        internal var resultsListener: ((results: List<String>) -> Unit)? = null

        fun isSingleMode(single: Boolean) = apply { singleMode = single }

        fun minNum(num: Int) = apply { minNum = num }

        fun maxNum(num: Int) = apply { maxNum = num }

        fun selectType(selectType: PictureSelectorUtils.SelectType) = apply { type = selectType }

        // Called with the pick in single mode.
        fun setResultListener(listener: (result: String) -> Unit) = apply { resultListener = listener }

        // Called with the picks otherwise, only when their count is within minNum..maxNum.
        fun setResultsListener(listener: (results: List<String>) -> Unit) = apply { resultsListener = listener }

        fun build() {
            PicSelectorActivity.pending = this
            val intent = Intent(context, PicSelectorActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
