/*
 * Full-screen pager with one ShuzitiansePage per category label, using custom tab headers. An
 * information-flow ad is loaded into binding.ad on every resume and released when the activity is
 * destroyed.
 */
package com.norsalix.colorfull.ui.shuzitianse

import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.norsalix.colorfull.databinding.ActivityShuzitianseMoreBinding
import com.norsalix.colorfull.databinding.ItemShuzitianseTabBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class ShuzitianseActivity : BaseActivity<BaseViewModel, ActivityShuzitianseMoreBinding>(ActivityShuzitianseMoreBinding::inflate) {

    /**
     * Each title is both the tab text and the classify key for its page. List order sets tab
     * order, and list size sets the page count.
     */
    private val mTabTitles = mutableListOf("推荐", "卡通", "可爱", "人物", "日常", "圣诞", "时尚", "食物", "艺术", "游戏")

    override fun initView() {
        setRootStatusBarPadding()

        // The factory receives the page position and indexes mTabTitles with it, so page n shows
        // category n.
        binding.viewPager.adapter = AdapterUtils.createViewPagerAdapter(this, mTabTitles.size) {
            ShuzitiansePage.newInstance(mTabTitles[it])
        }
        // The adapter must be set before attach(), since TabLayoutMediator throws
        // IllegalStateException when the ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val binding = ItemShuzitianseTabBinding.inflate(layoutInflater)
            binding.tabLabel.text = mTabTitles[position]
            // Only the inflated label view becomes the tab's custom view, not the binding's root.
            tab.customView = binding.tabLabel
        }.attach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the ad request repeats each time the user returns to this
        // screen.
        loadInformationFlowAd(this@ShuzitianseActivity, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this@ShuzitianseActivity)
    }

}
