/*
 * A RecyclerView adapter configured through a DSL. bindAdapter creates it from the binding's
 * inflate method and runs the caller's block, which records a layout manager, item decorations and
 * the bind and click callbacks. It then attaches all of these to the RecyclerView, and items live
 * in an internal list that submitList replaces. The layout manager and decorations are applied
 * only in attachTo, so setting them after bindAdapter returns has no effect. The callbacks are
 * read at bind and click time.
 */
package com.lansadex.lib_base.recycler

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder

/**
 * Configured inside bindAdapter, which then puts the layout manager, the decorations and the
 * adapter itself on the RecyclerView.
 */
class ViewBindAdapter<T, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<BaseBindingHolder<VB>>() {

    private val data = ArrayList<T>()
    /**
     * Null leaves the RecyclerView's current layout manager in place.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    private val decorations = ArrayList<RecyclerView.ItemDecoration>()
    private var bindView: ((item: VB, data: T, idx: Int) -> Unit)? = null
    private var itemClick: ((item: VB, data: T, idx: Int) -> Unit)? = null

    fun setLayoutManger(layoutManager: RecyclerView.LayoutManager) {
        this.layoutManager = layoutManager
    }

    fun onBindView(block: (item: VB, data: T, idx: Int) -> Unit) {
        bindView = block
    }

    fun onItemClick(block: (item: VB, data: T, idx: Int) -> Unit) {
        itemClick = block
    }

    fun addItemDecoration(block: (outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) -> Unit) {
        // Each call adds a separate decoration; block writes the offsets into outRect, which
        // RecyclerView resets to zero before asking each decoration.
        decorations += object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                block(outRect, view, parent, state)
            }
        }
    }

    // The list is copied; null shows an empty list.
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    @PublishedApi
    internal fun attachTo(recyclerView: RecyclerView) {
        layoutManager?.let { recyclerView.layoutManager = it }
        // Decorations are added, not replaced, so binding the same RecyclerView twice stacks their
        // offsets.
        decorations.forEach { recyclerView.addItemDecoration(it) }
        recyclerView.adapter = this
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> =
        BaseBindingHolder(inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION during removal or a pending layout is ignored; the callback gets
                // this row's binding along with the item.
                if (position != RecyclerView.NO_POSITION) itemClick?.invoke(binding, data[position], position)
            }
        }

    override fun onBindViewHolder(holder: BaseBindingHolder<VB>, position: Int) {
        // Without onBindView, rows stay exactly as inflated.
        bindView?.invoke(holder.binding, data[position], position)
    }
}

/**
 * VB is reified so its inflate method can be found; since it cannot be inferred from the block,
 * both type arguments are normally written out.
 */
inline fun <T, reified VB : ViewBinding> RecyclerView.bindAdapter(
    block: ViewBindAdapter<T, VB>.() -> Unit
): ViewBindAdapter<T, VB> =
    ViewBindAdapter<T, VB>(AdapterUtils.bindingInflater(VB::class.java)).apply(block).also { it.attachTo(this) }
