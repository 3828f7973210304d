package com.norsalix.colorfull.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even grid spacing: the outer edges get SPACE and the inner gaps add up to SPACE too (16 and 8
 * with two columns); each item gets SPACE below.
 */
class ItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spans = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = parent.getChildAdapterPosition(view) % spans
        outRect.set(SPACE - column * SPACE / spans, 0, (column + 1) * SPACE / spans, SPACE)
    }

    private companion object {
        const val SPACE = 16
    }
}
