/*
 * Backs a RecyclerView with its own copy of the items. Rows are made by the inflate factory and
 * filled by bind, and one optional listener gets the clicked item with its position.
 */
package com.lansadex.lib_base.adapter.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list adapter whose rows are bindings made by inflate and filled by bind.
 */
open class BindingRvAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val bind: (holder: BaseBindingHolder<VB>, item: T, position: Int) -> Unit
) : RecyclerView.Adapter<BaseBindingHolder<VB>>() {

    private val data = ArrayList<T>()
    /**
     * Read at click time, so it may be set before or after rows exist.
     */
    private var onClick2: ((item: T, position: Int) -> Unit)? = null

    // The list is copied, so the caller may keep changing its own list.
    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnClickListener2(listener: (item: T, position: Int) -> Unit) {
        onClick2 = listener
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> =
        BaseBindingHolder(inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            itemView.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while a row is being removed or before
                // layout has caught up; such clicks are dropped rather than indexing data with -1.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick2?.invoke(data[position], position)
            }
        }

    override fun onBindViewHolder(holder: BaseBindingHolder<VB>, position: Int) {
        bind(holder, data[position], position)
    }
}
