/*
 * A DialogFragment that is set up through chained setters before show. The setters keep their
 * values in fields, and onViewCreated applies them to the inflated layout. The title is hidden
 * when empty and cancel is hidden in single-button mode. The ok background and both text colours
 * are applied only when set.
 */
package com.lansadex.lib_dialog.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lansadex.baseproject.R

/**
 * A title, a message and an ok and a cancel button (or ok alone). A click on either button runs
 * its listener, then dismisses the dialog.
 */
class TipDialogBuilder : DialogFragment() {

    /**
     * Kept only in memory, so an instance recreated by the system starts from these defaults and
     * has no listeners.
     */
    private var title = ""
    private var message = ""
    private var okText = "确定"
    private var cancelText = "取消"
    private var okListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    /**
     * 0 keeps the layout's own ok background.
     */
    @DrawableRes
    private var okBackground = 0
    private var singleButton = false
    /**
     * Null keeps the colour from the layout; the same holds for okTextColor.
     */
    @ColorInt
    private var messageTextColor: Int? = null
    @ColorInt
    private var okTextColor: Int? = null

    fun setTitleText(text: String) = apply { title = text }

    fun setMessageText(text: String) = apply { message = text }

    fun setOkButtonText(text: String) = apply { okText = text }

    fun setCancelButtonText(text: String) = apply { cancelText = text }

    fun setOkButtonClickListener(listener: () -> Unit) = apply { okListener = listener }

    fun setCancelButtonClickListener(listener: () -> Unit) = apply { cancelListener = listener }

    fun setOkButtonBackground(@DrawableRes background: Int) = apply { okBackground = background }

    fun isSingleButton(single: Boolean) = apply { singleButton = single }

    fun setMessageTextColor(@ColorInt color: Int) = apply { messageTextColor = color }

    fun setOkButtonTextColor(@ColorInt color: Int) = apply { okTextColor = color }

    /**
     * Commits with the fixed tag TipDialog, which findFragmentByTag can use to look it up.
     */
    fun show(manager: FragmentManager) = show(manager, "TipDialog")

    // Inflated into a frame so that the layout keeps its own width; the dialog window wraps the frame.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.lib_dialog_tip, FrameLayout(inflater.context), true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<TextView>(view, R.id.tv_title).apply {
            text = title
            // An empty title is GONE, so the message moves up to the top.
            visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
        ViewCompat.requireViewById<TextView>(view, R.id.tv_message).apply {
            text = message
            messageTextColor?.let { setTextColor(it) }
        }
        ViewCompat.requireViewById<TextView>(view, R.id.tv_ok).apply {
            text = okText
            okTextColor?.let { setTextColor(it) }
            if (okBackground != 0) setBackgroundResource(okBackground)
            setOnClickListener {
                // The listener runs before dismiss, while the dialog is still showing.
                okListener?.invoke()
                dismiss()
            }
        }
        ViewCompat.requireViewById<TextView>(view, R.id.tv_cancel).apply {
            text = cancelText
            // Single-button mode hides cancel with GONE, so it takes no layout space.
            visibility = if (singleButton) View.GONE else View.VISIBLE
            setOnClickListener {
                cancelListener?.invoke()
                dismiss()
            }
        }
    }

    override fun onStart() {
        // The dialog's window exists after super.onStart, so its background can be replaced here.
        super.onStart()
        // The layout draws its own background and corners.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
