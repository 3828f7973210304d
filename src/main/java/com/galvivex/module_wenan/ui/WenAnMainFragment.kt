/*
 * Shows a tabbed list of text entries from the view model, ten per page, each row with a
 * copy-to-clipboard button, above a date header and one daily text line. initView attaches the
 * adapter and builds the tabs before loading the first title, and selecting a tab reloads the list
 * for that title. initData keeps a per-title page index in MMKV and moves it forward only when
 * DateTimeUtils.isUpdate returns true for that title. The daily line is picked again when
 * isUpdate2 returns true for its key, and otherwise comes from the MMKV cache. A feed ad is loaded
 * on each resume and destroyed with the fragment.
 */
package com.galvivex.module_wenan.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.galvivex.module_wenan.R
import com.galvivex.module_wenan.databinding.ModuleWenanFragmentMainBinding
import com.galvivex.module_wenan.databinding.ModuleWenanItemTwqhTabBinding
import com.galvivex.module_wenan.databinding.ModuleWenanItemWenan2Binding
import com.galvivex.module_wenan.room.PengYouQuanEntity
import com.galvivex.module_wenan.room.PengYouQuanViewModel
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.utils.MMKVUtils
import com.google.android.material.tabs.TabLayout
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class WenAnMainFragment : BaseFragment<PengYouQuanViewModel, ModuleWenanFragmentMainBinding>(
    ModuleWenanFragmentMainBinding::inflate, PengYouQuanViewModel::class.java
) {

    companion object {
        /**
         * Page size: each title shows this many entries, and the saved index counts pages of this
         * size.
         */
        private const val NUMBER = 10
        val wenAnTitle = listOf("早安心语", "晚安心语", "毒鸡汤", "彩虹屁")

        val wenAnImg = listOf(
            R.mipmap.wenan_img_001,
            R.mipmap.wenan_img_002,
            R.mipmap.wenan_img_003,
            R.mipmap.wenan_img_004,
            R.mipmap.wenan_img_005,
            R.mipmap.wenan_img_006,
            R.mipmap.wenan_img_007,
            R.mipmap.wenan_img_008,
            R.mipmap.wenan_img_009
        )
    }


    /**
     * Built lazily, so one adapter instance is shared by every tab and each initData call replaces
     * its rows.
     */
    private val wenanAdapter: BindingRvAdapter<PengYouQuanEntity, ModuleWenanItemWenan2Binding>
            by lazy {
                AdapterUtils.createBindingAdapter<PengYouQuanEntity, ModuleWenanItemWenan2Binding> { holder, item ->
                    holder.binding.tvTitle.text = item.classfy.toString()

                    holder.binding.tvContent.text = item.text
                    // Copy the item's text to the clipboard
                    holder.binding.tvCopy.setOnClickListener {
                        val clipboard = holder.itemView.context
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", item.text))
                    }
                }
            }


    override fun initView() {
        setRootStatusBarPadding()
        initAdapter()
        initTabLayout()



        // The tab listener is added only after the tabs exist, so the first title is loaded here
        // instead of through onTabSelected.
        initData(wenAnTitle[0])
        binding.tvDate.text =
            DateTimeUtils.toDateTime(System.currentTimeMillis(), "yyyy.MM.dd")


        var dailyText = MMKVUtils.get("mrjx", "")


        if (DateTimeUtils.isUpdate2(System.currentTimeMillis(), "mrjx_day")) {
            model.getAllData {
                // Takes the second element of a shuffled copy, so the list needs at least two
                // entries. The pick is cached so it stays the same until isUpdate2 returns true
                // again.
                dailyText = it.shuffled()[1].text
                binding.tvWenAn.text = dailyText
                MMKVUtils.save("mrjx", dailyText)
            }
        } else {
            binding.tvWenAn.text = dailyText

        }



    }


    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(
            this, binding.ad
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }


    private fun initData(wenanTitle: String) {

        // Index of the page shown for this title, defaulting to 0 the first time.
        var index = MMKVUtils.get("${wenanTitle}_index", 0)
        if (DateTimeUtils.isUpdate(System.currentTimeMillis(), wenanTitle)) {

            index += 1
            model.getData(wenanTitle) {
                // Worked example with 35 entries: index 2 gives 20 >= 25 false, so rows 20–29 are
                // shown. Index 3 gives 30 >= 25 true, so rows 30–34 are shown and the index wraps
                // to 0 for the next advance.
                if (index * NUMBER >= it.size - NUMBER) {
                    this.wenanAdapter.setNewData(it.subList(index * NUMBER, it.size))
                    index = 0
                } else {
                    this.wenanAdapter.setNewData(it.subList(index * NUMBER, index * NUMBER + NUMBER))
                }
                MMKVUtils.save("${wenanTitle}_index", index)
            }
        } else {
            model.getData(wenanTitle) {
                // When the title is not due, the page saved last time is shown again.
                this.wenanAdapter.setNewData(it.subList(index * NUMBER, index * NUMBER + NUMBER))
            }
        }


    }


    private fun initAdapter() {
        binding.rvContent.adapter = wenanAdapter
    }

    private fun initTabLayout() {

        wenAnTitle.forEach { title ->
            val tab = binding.tabLayout.newTab()
            val item = ModuleWenanItemTwqhTabBinding.inflate(layoutInflater)
            tab.customView = item.root
            item.tvTitle.text = title

            // Marks the first custom view as selected so it is styled that way before the user
            // taps anything.
            if (wenAnTitle.indexOf(title) == 0) {
                item.root.isSelected = true
            }

            binding.tabLayout.addTab(tab)

        }


        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position maps straight onto wenAnTitle because the tabs were added in
                // list order.
                initData(wenAnTitle[binding.tabLayout.selectedTabPosition])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })


    }


}
