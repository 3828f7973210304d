package com.norsalix.colorfull.ui.shuzitianse

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.norsalix.colorfull.databinding.ModulePixelColorfullXukunItemTianseBinding
import com.norsalix.colorfull.util.Numbean
import com.norsalix.colorfull.util.PlayManager

/**
 * The pixel grid. An unfilled cell shows its number on its grey. With a colour chosen, tapping a
 * cell of that colour fills it and tapping any other plays the warning; in colour mode with -1
 * (redo) a tap unfills the cell. Full type shows every cell filled.
 */
class TianSeColorAdapter : RecyclerView.Adapter<BaseBindingHolder<ModulePixelColorfullXukunItemTianseBinding>>() {

    private val data = ArrayList<Numbean>()
    private val filled = HashSet<Int>()
    private var fullType = false
    private var colorMode = false
    private var color: Int? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<Numbean>) {
        data.clear()
        data.addAll(list)
        filled.clear()
        notifyDataSetChanged()
    }

    fun setFullType(full: Boolean) {
        fullType = full
    }

    fun setColorMode(mode: Boolean) {
        colorMode = mode
    }

    fun setColor(color: Int) {
        this.color = color
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseBindingHolder(
        ModulePixelColorfullXukunItemTianseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ).apply {
        itemView.setOnClickListener { onCellClick(bindingAdapterPosition) }
    }

    override fun onBindViewHolder(holder: BaseBindingHolder<ModulePixelColorfullXukunItemTianseBinding>, position: Int) {
        val bean = data[position]
        val isFilled = fullType || position in filled
        holder.binding.tvCell.text = if (isFilled) "" else bean.num
        holder.binding.tvCell.setBackgroundColor(if (isFilled) bean.color else bean.convertColor)
    }

    private fun onCellClick(position: Int) {
        val chosen = color ?: return
        if (position == RecyclerView.NO_POSITION) return
        when {
            colorMode && chosen == -1 -> filled.remove(position)
            data[position].color == chosen -> filled.add(position)
            else -> return PlayManager.getInstance().playWarning()
        }
        notifyItemChanged(position)
    }
}
