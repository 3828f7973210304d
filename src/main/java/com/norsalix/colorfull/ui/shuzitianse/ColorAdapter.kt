/*
 * Shows a list of colours as numbered swatches and reports the colour a user taps. setNewData
 * replaces the whole list and redraws every item; each bind sets the number, the background, a
 * readable text colour and a fresh click handler for that position's colour.
 */
package com.norsalix.colorfull.ui.shuzitianse

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.norsalix.colorfull.databinding.ModulePixelColorfullXukunItemColorBinding

/**
 * The numbered palette: colour n of the list shows the number n; a click reports its colour.
 */
class ColorAdapter : RecyclerView.Adapter<BaseBindingHolder<ModulePixelColorfullXukunItemColorBinding>>() {

    /**
     * A copy of its own, so later changes to the list passed to setNewData reach the adapter only
     * when it is called again.
     */
    private val colors = ArrayList<Int>()
    private var listener: ((color: Int) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<Int>) {
        colors.clear()
        colors.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (color: Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseBindingHolder(
        ModulePixelColorfullXukunItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: BaseBindingHolder<ModulePixelColorfullXukunItemColorBinding>, position: Int) {
        val color = colors[position]
        holder.binding.tvNum.apply {
            // Numbers start at 1: position 0 shows 1, position 4 shows 5.
            text = (position + 1).toString()
            setBackgroundColor(color)
            // Pure red has luminance about 0.21, so its number is white; pure yellow, about 0.93,
            // gets black.
            setTextColor(if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE)
            // The listener is read at tap time, so one set after binding still applies; two
            // swatches of the same colour report the same value.
            setOnClickListener { listener?.invoke(color) }
        }
    }
}
