/*
 * Shows DialogX dialogs with a custom layout and hands the bind block the inflated root and the
 * dialog, so it can find views and close the dialog.
 */
package com.lansadex.lib_base.utils

import android.view.View
import androidx.annotation.LayoutRes
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

object DialogUtils {

    /**
     * Shows a DialogX CustomDialog with the layout; onBind runs once its view is inflated.
     */
    fun createCustomDialog(@LayoutRes layoutId: Int, onBind: DialogHolder.() -> Unit): CustomDialog =
        CustomDialog.build()
            .setCustomView(object : OnBindView<CustomDialog>(layoutId) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    // The block runs with the holder as receiver, so it can call dismiss and read
                    // root directly.
                    DialogHolder(v, dialog).onBind()
                }
            })
            .show()

    class DialogHolder(val root: View, val dialog: CustomDialog) {
        fun dismiss() {
            dialog.dismiss()
        }
    }
}
