package com.lansadex.lib_dialog.dialog

import androidx.fragment.app.FragmentActivity

/**
 * Entry point for this library's dialogs; each create call returns a new builder to be shown in
 * the activity's fragment manager.
 */
class DialogBuilder(@Suppress("UNUSED_PARAMETER") activity: FragmentActivity) {

    fun createTipDialogBuilder() = TipDialogBuilder()
}
