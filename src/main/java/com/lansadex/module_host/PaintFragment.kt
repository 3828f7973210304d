/*
 * Shows two image tiles that open the art-creation screen and ShuzitianseActivity, and shows an
 * information-flow ad in binding.ad. The ad is loaded in onResume and destroyed in onDestroy.
 */
package com.lansadex.module_host

import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_art_creation.ArtCreationActivity
import com.lansadex.module_host.databinding.FragmentPaintBinding
import com.norsalix.colorfull.ui.shuzitianse.ShuzitianseActivity
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class PaintFragment : BaseFragment<BaseViewModel, FragmentPaintBinding>(FragmentPaintBinding::inflate) {
    override fun initView() {
        binding.iv1.setOnClickListener {
            goActivity(ArtCreationActivity::class.java)
        }

        binding.iv2.setOnClickListener {
            goActivity(ShuzitianseActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once in initView, so the ad load is requested again each
        // time the fragment comes back to the foreground.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is paired with the load in onResume and is called with the same fragment as its
        // argument.
        destroyInformationFlowAd(this)
    }
}
