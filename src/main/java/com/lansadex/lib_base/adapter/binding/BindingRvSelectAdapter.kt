/*
 * Subclasses supply the item binding and how to fill it, while the base adds an optional header
 * row, tracks one selected adapter position and reports item clicks. headerCount is 1 only after
 * setHeadView gets a non-zero layout, and every mapping between adapter positions and data indices
 * subtracts it. A click selects first, redrawing the old and new rows, and only then calls the
 * listener, so the listener already sees the new state through getSelectedItem and isSelected.
 */
package com.lansadex.lib_base.adapter.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A single-selection list with an optional header row. Positions are adapter positions, so with a
 * header the first item is at 1.
 */
abstract class BindingRvSelectAdapter<T, VB : ViewBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = ArrayList<T>()
    @LayoutRes
    private var headLayoutId = 0
    /**
     * Holds an adapter position, not a data index, so with a header the matching item is one lower
     * in data.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var onClick: ((item: T) -> Unit)? = null
    private var onHeaderClick: (() -> Unit)? = null

    /**
     * Example: with a header and 3 items, getItemCount is 4 and adapter position 2 shows data[1].
     */
    private val headerCount get() = if (headLayoutId != 0) 1 else 0

    abstract fun onBind(holder: BaseBindingHolder<VB>, item: T)

    abstract fun getItemBinding(parent: ViewGroup): VB

    @SuppressLint("NotifyDataSetChanged")
    fun setHeadView(@LayoutRes layoutId: Int) {
        headLayoutId = layoutId
        notifyDataSetChanged()
    }

    fun setHeaderClickListener(listener: () -> Unit) {
        onHeaderClick = listener
    }

    /**
     * A click on an item selects it, then reports it here.
     */
    fun setOnClickListener(listener: (item: T) -> Unit) {
        onClick = listener
    }

    // The list is copied, so the caller may keep changing its own list. The selected position is
    // kept.
    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun isSelected(position: Int) = position != RecyclerView.NO_POSITION && position == selectedPosition

    fun setSelectItem(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        // The old row is redrawn to drop its highlight; selecting the same position again notifies
        // that row twice.
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    fun clearSelections() {
        val old = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
        if (old != RecyclerView.NO_POSITION) notifyItemChanged(old)
    }

    /**
     * The selected position and its item, or null when nothing valid is selected.
     */
    fun getSelectedItem(): Pair<Int, T>? {
        // Subtracting headerCount maps back into data: NO_POSITION (-1) gives index -1 or -2,
        // which getOrNull turns into null, as it does for a position beyond a shorter new list.
        val item = data.getOrNull(selectedPosition - headerCount) ?: return null
        return selectedPosition to item
    }

    override fun getItemCount() = data.size + headerCount

    override fun getItemViewType(position: Int) = if (position < headerCount) TYPE_HEADER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(headLayoutId, parent, false)
            view.setOnClickListener { onHeaderClick?.invoke() }
            // The header has no binding and no bind step, so an anonymous holder is enough;
            // onBindViewHolder returns early for it.
            return object : RecyclerView.ViewHolder(view) {}
        }
        return BaseBindingHolder(getItemBinding(parent)).apply {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                // getOrNull rejects NO_POSITION and rows whose item is gone, so such a click
                // neither selects nor reports.
                val item = data.getOrNull(position - headerCount) ?: return@setOnClickListener
                setSelectItem(position)
                onClick?.invoke(item)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < headerCount) return
        // The cast holds because only TYPE_ITEM positions get past the check above, and those
        // holders are created as BaseBindingHolder.
        onBind(holder as BaseBindingHolder<VB>, data[position - headerCount])
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_HEADER = 1
    }
}
