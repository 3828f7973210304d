/*
 * A popup that opens above an anchor view with a colour picker and passes the chosen colour to a
 * callback. While the user drags, the latest colour is kept in a local variable, and each final
 * pick is previewed in an image view. The add button calls the callback set through setAddEvent
 * only when the held colour is not white, and then it closes the popup. The popup slides in from
 * the bottom and slides back out to the bottom.
 */
package com.lansadex.module_art_creation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.Animation

import com.lansadex.module_art_creation.databinding.AcPopupCustomColorBinding
import com.ricky.color_picker.api.OnColorSelectedListener

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class CustomColorPopup(context: Context) : BasePopupWindow(context) {

    private var addEvent: ((color: Int) -> Unit)? = null

    init {
        contentView = createPopupById(R.layout.ac_popup_custom_color)
        setPopupGravityMode(GravityMode.ALIGN_TO_ANCHOR_SIDE, GravityMode.RELATIVE_TO_ANCHOR)
        popupGravity = Gravity.TOP
        // Moves the popup 10dp in the negative y direction from its anchored position.
        offsetY = dipToPx(-10f).toInt()
        // 窗口范围内无遮罩
        setOverlayMask(false)
    }

    /**
     * Calling this with no argument clears the callback.
     */
    fun setAddEvent(addEvent: ((color: Int) -> Unit)? = null) {
        this.addEvent = addEvent
    }

    override fun onViewCreated(contentView: View) {
        val binding = AcPopupCustomColorBinding.bind(contentView)
        // 关闭弹窗
        binding.ivClose.setOnClickListener { dismiss() }
        binding.colorPickerView.setHasScaleMirror(true)
        binding.colorPickerView.setMirrorRadius(dipToPx(10f).toInt())

        // White is the starting value and also means that nothing was picked, so choosing pure
        // white never reaches the callback.
        var mColor = Color.WHITE
        binding.colorPickerView.setOnColorSelectedListener(object : OnColorSelectedListener {
            override fun onColorSelecting(color: Int) {
                mColor = color
            }

            override fun onColorSelected(color: Int) {
                binding.sivColor.setImageDrawable(ColorDrawable(color))
            }
        })

        binding.stAdd.setOnClickListener {
            if (mColor != Color.WHITE) {
                addEvent?.invoke(mColor)
            }
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig.FROM_BOTTOM
        ).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig.TO_BOTTOM
        ).toShow()
    }

}
