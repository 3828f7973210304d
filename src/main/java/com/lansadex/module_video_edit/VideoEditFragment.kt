/*
 * Shows four video-edit tiles, and each one sends a VideoEditFeature value to route2Feature.
 * Picking the video and opening the editor happen there. Like the other host fragments, it loads
 * an information-flow ad on resume and destroys it on destroy.
 */
package com.lansadex.module_video_edit

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_video_edit.VideoEditRouteUtils.route2Feature
import com.lansadex.module_video_edit.databinding.FragmentVideoEditBinding
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class VideoEditFragment : BaseFragment<BaseViewModel, FragmentVideoEditBinding>(FragmentVideoEditBinding::inflate) {

    override fun initView() {
        setTopView(binding.tvTitle)
        binding.layoutFeature1.setOnClickListener {
            // requireContext is read inside the click handler, while the fragment is attached, and
            // the picker is built with that context.
            route2Feature(requireContext(), VideoEditFeature.VideoReverse)
        }

        binding.layoutFeature2.setOnClickListener {
            route2Feature(requireContext(), VideoEditFeature.VideoSpeed)
        }

        binding.layoutFeature3.setOnClickListener {
            // Merge is the only tile here that sends the picker into multi-select mode. See
            // selectVideo's isSingleMode flag.
            route2Feature(requireContext(), VideoEditFeature.VideoMerge)
        }

        binding.layoutFeature4.setOnClickListener {
            route2Feature(requireContext(), VideoEditFeature.VideoSticker)
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad is requested on each resume rather than only once when the view is set up.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }
}
