/*
 * Wraps a CustomDialog as a no-argument function that dismisses it.
 */
package com.norsalix.colorfull.ui

import com.kongzue.dialogx.dialogs.CustomDialog

class TipDialogDismiss(private val dialog: CustomDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
