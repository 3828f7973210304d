/*
 * Builds the host screen: a pager of seven pages, one per entry in mTabTitles, a tab strip naming
 * each page, and a button that opens the works list. The title list fixes both the page count and
 * each tab's text, while the when block picks the fragment for the same position, so the two must
 * stay in step.
 */
package com.lansadex.module_host

import com.galvivex.module_wenan.ui.WenAnMainFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_host.databinding.ActivityHostBinding
import com.lansadex.module_meiriyiju.MeiRiYiJuFragment
import com.lansadex.module_video_edit.VideoEditFragment
import com.norsalix.colorfull.fragment.TabFragment
import com.norsalix.colorfull.subpage.ThemeFragment
import com.norsalix.colorfull.ui.WorksActivity
import com.norsalix.colorfull.ui.shuzitianse.ShuzitianseFragment

/** The launcher: one tab for each page of the app, and 我的作品 for the works list. */
class MainActivity : BaseActivity<BaseViewModel, ActivityHostBinding>(ActivityHostBinding::inflate) {

    /**
     * Order must match the when in initView; a title added without its own branch falls to
     * MeiRiYiJuFragment.
     */
    private val mTabTitles = listOf("绘画", "填色", "分类", "主题", "视频", "文案", "每日一句")

    override fun initView() {
        setRootStatusBarPadding()
        // Pages hold pagers and lists of their own, so pages change by their tabs only.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = AdapterUtils.createViewPagerAdapter(this, mTabTitles.size) {
            // Positions 0 to 5 get their own fragment; position 6, the last title, reaches else.
            when (it) {
                0 -> PaintFragment()
                1 -> ShuzitianseFragment()
                2 -> TabFragment.newInstance("推荐")
                3 -> ThemeFragment()
                4 -> VideoEditFragment()
                5 -> WenAnMainFragment()
                else -> MeiRiYiJuFragment()
            }
        }
        // Runs after the adapter is set, since attach needs the pager's adapter; each tab's text
        // comes from mTabTitles by position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = mTabTitles[position]
        }.attach()
        binding.tvWorks.setOnClickListener { goActivity<WorksActivity>() }
    }
}
