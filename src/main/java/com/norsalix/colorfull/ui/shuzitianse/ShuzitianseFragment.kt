/*
 * Embedded version of the category pager, with the same ten tabs, page factory and custom tab
 * labels. The "more" view opens ShuzitianseActivity.
 */
package com.norsalix.colorfull.ui.shuzitianse

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.norsalix.colorfull.databinding.FragmentShuzitianseBinding
import com.norsalix.colorfull.databinding.ItemShuzitianseTabBinding

class ShuzitianseFragment : BaseFragment<BaseViewModel, FragmentShuzitianseBinding>(FragmentShuzitianseBinding::inflate) {

    /**
     * These labels must match ShuzitianseActivity's list and the keys in ShuzitiansePage. A label
     * ShuzitiansePage doesn't recognise falls to its else branch and shows indices 0..13.
     */
    private val mTabTitles = mutableListOf("推荐", "卡通", "可爱", "人物", "日常", "圣诞", "时尚", "食物", "艺术", "游戏")

    override fun initView() {
        setRootStatusBarPadding()

        // Sets bold left text on the "more" view before its click listener opens the full-screen
        // activity.
        binding.more.setLeftTextIsBold(true)
        binding.more.setOnClickListener {
            goActivity(ShuzitianseActivity::class.java)
        }

        binding.viewPager.adapter =
            AdapterUtils.createViewPagerAdapter(this, mTabTitles.size) {
                ShuzitiansePage.newInstance(mTabTitles[it])
            }
        // Attached after the adapter is assigned. Each position inflates a fresh label binding and
        // uses only its tabLabel view.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val binding = ItemShuzitianseTabBinding.inflate(layoutInflater)
            binding.tabLabel.text = mTabTitles[position]
            tab.customView = binding.tabLabel
        }.attach()
    }

}
