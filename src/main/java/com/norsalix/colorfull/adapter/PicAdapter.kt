/*
 * Fills a list of image cells from a fixed list of drawable ids and forwards each tap as a
 * position. The click handler is set once per holder when it is created and reads the holder's
 * current position on tap, so it stays right after the holder is rebound elsewhere.
 */
package com.norsalix.colorfull.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.norsalix.colorfull.databinding.ModulePixelColorfullXukunItemPicBinding

/**
 * Shows the given drawable ids as pictures; a tap reports the item's position.
 */
class PicAdapter(private val context: Context, private val data: List<Int>) :
    RecyclerView.Adapter<BaseBindingHolder<ModulePixelColorfullXukunItemPicBinding>>() {

    /**
     * Only one listener is kept; while it is null, taps do nothing.
     */
    private var listener: ((position: Int) -> Unit)? = null

    fun setOnItemClickLitener(listener: (position: Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseBindingHolder(ModulePixelColorfullXukunItemPicBinding.inflate(LayoutInflater.from(context), parent, false)).apply {
            itemView.setOnClickListener {
                // During removal or layout changes the position can be NO_POSITION, and such taps
                // are dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) listener?.invoke(bindingAdapterPosition)
            }
        }

    override fun onBindViewHolder(holder: BaseBindingHolder<ModulePixelColorfullXukunItemPicBinding>, position: Int) {
        // Every entry must be a drawable resource id, since it goes straight to setImageResource.
        holder.binding.imagePx.setImageResource(data[position])
    }
}
