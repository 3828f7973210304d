/*
 * Shows one category's pictures, chosen by the classify label through the same index ranges
 * TabFragment uses. newInstance stores the label; initView maps it to drawable ids, fills a
 * binding adapter and attaches it. A tap passes the tapped id, the full list and the index to
 * FanggeActivity2.
 */
package com.norsalix.colorfull.ui.shuzitianse

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.putData
import com.norsalix.colorfull.databinding.FragmentShuzitiansePageBinding
import com.norsalix.colorfull.databinding.ItemShuzitiansePageBinding
import com.norsalix.colorfull.ui.FanggeActivity2
import com.norsalix.colorfull.util.ResouceUtil

class ShuzitiansePage : BaseFragment<BaseViewModel, FragmentShuzitiansePageBinding>(FragmentShuzitiansePageBinding::inflate) {

    companion object {
        /**
         * The label goes under "classify". The result is cast back with as, which throws
         * ClassCastException if putData returns a different type.
         */
        fun newInstance(classify: String): ShuzitiansePage = ShuzitiansePage().putData { bundle ->
            bundle.putString("classify", classify)
        } as ShuzitiansePage
    }

    override fun initView() {
        // A missing key gives null, which matches no label and falls to else, so the page shows
        // the 0..13 slice.
        val classify = requireArguments().getString("classify")
        val adapter = AdapterUtils.createBindingAdapter<Int, ItemShuzitiansePageBinding> { itemBinding, item, _ ->
            itemBinding.ivPic.setImageResource(item)
        }
        // index range in ResouceUtil.pics for each category
        val picList = when (classify) {
            "人物" -> 34..44
            "可爱" -> 23..33
            "卡通" -> 14..22
            "圣诞" -> 56..63
            "时尚" -> 64..71
            "日常" -> 45..55
            "游戏" -> 102..106
            "艺术" -> 87..101
            "食物" -> 72..86
            else -> 0..13
        }.map { ResouceUtil.pics[it] }

        // picList is fixed once here and captured by the click handler, so positions always index
        // this same list.
        adapter.setNewData(picList)
        adapter.setOnClickListener2 { item, position ->
            goActivity(FanggeActivity2::class.java) { intent ->
                intent.putExtra("pic", item)
                // picList is copied into an ArrayList because putIntegerArrayListExtra requires
                // that type.
                intent.putIntegerArrayListExtra("list", ArrayList(picList))
                intent.putExtra("position", position)
            }
        }

        // The adapter is assigned only after its data and click listener are set.
        binding.rv.adapter = adapter
    }


}
