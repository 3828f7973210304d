/*
 * Builds a daily card with a random cover picture, today's date, and a sentence picked by the day
 * offset. The cover image name is built at runtime and resolved by name. The sentence list comes
 * from the view model through a callback, so the sentence text is set only when that data arrives.
 */
package com.lansadex.module_meiriyiju

import com.galvivex.module_wenan.room.PengYouQuanViewModel
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.utils.DateTimeUtils.calculateTimeDifference
import com.lansadex.lib_base.utils.DateTimeUtils.toDateTime
import com.lansadex.lib_base.utils.DateTimeUtils.toTimestamp
import com.lansadex.module_meiriyiju.databinding.FragmentBeiwanglu1MeiriyijuBinding

class MeiRiYiJuFragment : BaseFragment<PengYouQuanViewModel, FragmentBeiwanglu1MeiriyijuBinding>(FragmentBeiwanglu1MeiriyijuBinding::inflate, PengYouQuanViewModel::class.java) {
    override fun initView() {
        setTopView(binding.tvTitle)
        val resources = binding.root.context.resources
        // This picks a random number from 1 to 16 and pads it to three digits. For example, 7
        // becomes "007", so the lookup below searches for "pic_007".
        val num = String.format("%03d", (1..16).random())
        // The resource is found by name in the mipmap folder of this app's package, so cover
        // images must keep the pic_NNN naming for this lookup to find them.
        val resId = resources.getIdentifier("pic_$num", "mipmap", binding.root.context.packageName)
        binding.ivCover.setImageResource(resId)

        val currentTimeMillis = System.currentTimeMillis()
        binding.tvDate.text = currentTimeMillis.toDateTime("yyyy年MM月dd日")

        // The day offset from a fixed start date picks the sentence shown today
        val startTime = "2025年5月14日".toTimestamp("yyyy年MM月dd日")
        val diff = startTime.calculateTimeDifference(currentTimeMillis).toInt()
        model.getAllFilterData {
            // The modulo wraps the offset around the list, so the sentences repeat in a cycle.
            // With 16 entries, an offset of 20 selects index 4.
            binding.tvWord.text = it[(diff % it.size)].text
        }
        initInformationFlowAd(binding.ad)
    }
}
