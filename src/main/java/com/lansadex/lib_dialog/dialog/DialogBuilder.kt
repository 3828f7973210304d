package com.lansadex.lib_dialog.dialog

import androidx.fragment.app.FragmentActivity

/**
 * Entry point for this library's dialogs; each create call returns a new builder to be shown in
 * the activity's fragment manager.
 */
class DialogBuilder(private val activity: FragmentActivity) {

    fun createTipDialogBuilder(): TipDialogBuilder = TipDialogBuilder().also { it.owner = activity }
}
