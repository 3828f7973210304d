/*
 * Wires five images to one theme screen, each sending its own fixed type key and title. initView
 * only installs the click listeners.
 */
package com.norsalix.colorfull.subpage

import android.content.Intent
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.norsalix.colorfull.databinding.ActivityThemeBinding

class ThemeFragment : BaseFragment<BaseViewModel, ActivityThemeBinding>(ActivityThemeBinding::inflate) {

    override fun initView() {
        initData()
    }

    private fun initData() {
        binding.ivOne.setOnClickListener {
            startThemePage("cat", "猫咖主题")
        }
        binding.ivTwo.setOnClickListener {
            startThemePage("comic", "像素人物主题")
        }
        binding.ivThree.setOnClickListener {
            startThemePage("flower", "动漫风格年主题")
        }
        binding.ivFour.setOnClickListener {
            startThemePage("Simple", "可爱卡通主题")
        }
        binding.ivFive.setOnClickListener {
            startThemePage("world", "简约像素主题")
        }
    }

    /**
     * Both strings go into a single Intent as the "type" and "title" extras, passed exactly as
     * written, including the capitalised "Simple".
     */
    private fun startThemePage(type: String, title: String) {
        startActivity(
            Intent(requireContext(), ThemePageActivity::class.java)
                .putExtra("type", type)
                .putExtra("title", title)
        )
    }

}
