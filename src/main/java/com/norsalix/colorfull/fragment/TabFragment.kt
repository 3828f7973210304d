/*
 * Turns a category label into a slice of ResouceUtil.pics and shows that slice in a two-column
 * grid. Each tap hands the whole slice and the tapped index to the next screen. newInstance stores
 * the label, and initView reads it once. initView fills choocedata, which is then shared by the
 * adapter that ends up on the RecyclerView and by its click handler. The adapter built inside a
 * branch is replaced by the one created after the when block, over the same list.
 */
package com.norsalix.colorfull.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.norsalix.colorfull.adapter.PicAdapter
import com.norsalix.colorfull.databinding.ItemTabMainBinding
import com.norsalix.colorfull.ui.FanggeActivity2
import com.norsalix.colorfull.util.ItemDecoration
import com.norsalix.colorfull.util.ResouceUtil

/**
 * Shows a grid of one category's pictures, picked by the "name" argument from newInstance. Tapping
 * a picture opens FanggeActivity2.
 */
class TabFragment : BaseFragment<BaseViewModel, ItemTabMainBinding>(ItemTabMainBinding::inflate) {

    private var pic = 0
    /**
     * Holds drawable ids for the current category. Each branch clears it first, so running
     * initView again refills it rather than appending duplicates.
     */
    private var choocedata: ArrayList<Int> = ArrayList()
    override fun initView() {
        val manager = GridLayoutManager(requireContext(), 2)
        binding.rvItem.overScrollMode = View.OVER_SCROLL_NEVER
        binding.rvItem.layoutManager = manager
        // If there are no arguments, or the label matches no branch, choocedata stays empty and
        // the grid shows nothing. A missing key gives null, whose toString() is "null".
        if (arguments != null) {
            when (requireArguments().get("name").toString()) {
                "推荐" -> {
                    choocedata.clear()
                    // Kotlin ranges include both ends, so 0..13 copies 14 pictures (indices 0
                    // through 13).
                    for (i in 0..13) {
                        choocedata.add(ResouceUtil.pics[i])
                    }
                    val adapter = PicAdapter(requireContext(),choocedata)
                    binding.rvItem.adapter = adapter
                }
                "卡通" -> {
                    choocedata.clear()
                    for (i in 14..22) {
                        choocedata.add(ResouceUtil.pics[i])
                    }
                    val adapter = PicAdapter(requireContext(),choocedata)
                    binding.rvItem.adapter = adapter
                }
                "可爱" -> {
                    choocedata.clear()
                    for (i in 23..33) {
                        choocedata.add(ResouceUtil.pics[i])
                    }
                    val adapter = PicAdapter(requireContext(),choocedata)
                    binding.rvItem.adapter = adapter
                }
                "人物" -> {
                    choocedata.clear()
                    for (i in 34..44) {
                        choocedata.add(ResouceUtil.pics[i])
                    }
                    val adapter = PicAdapter(requireContext(),choocedata)
                    binding.rvItem.adapter = adapter
                }
                "日常" -> {
                    choocedata.clear()
                    for (i in 45..55) {
                        choocedata.add(ResouceUtil.pics[i])
                    }
                    val adapter = PicAdapter(requireContext(),choocedata)
                    binding.rvItem.adapter = adapter
                }
                "圣诞" -> {
                    choocedata.clear()
                    for (i in 56..63) {
                        choocedata.add(ResouceUtil.pics[i])
                    }
                    val adapter = PicAdapter(requireContext(),choocedata)
                    binding.rvItem.adapter = adapter
                }
                "时尚" -> {
                    choocedata.clear()
                    for (i in 64..71) {
                        choocedata.add(ResouceUtil.pics[i])
                    }
                    val adapter = PicAdapter(requireContext(),choocedata)
                    binding.rvItem.adapter = adapter
                }
                "食物" -> {
                    choocedata.clear()
                    // 72..86 yields 15 entries, the largest slices alongside 87..101.
                    for (i in 72..86) {
                        choocedata.add(ResouceUtil.pics[i])
                    }
                    val adapter = PicAdapter(requireContext(),choocedata)
                    binding.rvItem.adapter = adapter
                }
                "艺术" -> {
                    choocedata.clear()
                    for (i in 87..101) {
                        choocedata.add(ResouceUtil.pics[i])
                    }
                    val adapter = PicAdapter(requireContext(),choocedata)
                    binding.rvItem.adapter = adapter
                }
                "游戏" -> {
                    choocedata.clear()
                    // 102..106 yields 5 entries. ResouceUtil.pics must have at least 107 elements,
                    // or this loop throws IndexOutOfBoundsException.
                    for (i in 102..106) {
                        choocedata.add(ResouceUtil.pics[i])
                    }
                    val adapter = PicAdapter(requireContext(),choocedata)
                    binding.rvItem.adapter = adapter
                }
            }
        }
        // This adapter is the one left attached and the only one given a click listener. Any
        // adapter set in a branch is discarded here.
        val adapter = PicAdapter(requireContext(),choocedata)
        binding.rvItem.adapter = adapter
        // position indexes choocedata. For example, the third cell of "卡通" sends pic = pics[16],
        // the nine-item list and position 2.
        adapter.setOnItemClickLitener {
                position ->
            startActivity(Intent(requireContext(),FanggeActivity2::class.java).putExtra("pic",choocedata[position]).putIntegerArrayListExtra("list",choocedata).putExtra("position",position))
        }
        binding.rvItem.addItemDecoration(ItemDecoration())
    }

    companion object{
        /**
         * The label is stored under "name", the key initView reads. It must equal one of the when
         * strings exactly to show pictures.
         */
        fun newInstance(name: String) =
            TabFragment().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                }
            }
    }

}
