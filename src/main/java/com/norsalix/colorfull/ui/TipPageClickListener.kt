/*
 * Moves the tip dialog through its pages, one per click. Each click swaps the text, picture and
 * page-indicator dots, and the click after the last page closes the dialog.
 */
package com.norsalix.colorfull.ui

import android.view.View
import com.lansadex.lib_base.utils.DialogUtils
import com.norsalix.colorfull.R
import com.norsalix.colorfull.databinding.ModulePixelColorfullXukunPopTishiBinding

class TipPageClickListener(
    private val activity: FanggeActivity2,
    private val binding: ModulePixelColorfullXukunPopTishiBinding,
    private val dialog: DialogUtils.DialogHolder
) : View.OnClickListener
{
    override fun onClick(v: View?) {
        // The counter lives on the activity, which resets it to 1 when the dialog opens. Because
        // it is pre-incremented, the first click shows page 2, the second shows page 3, and any
        // later click dismisses.
        when (++activity.page) {
            // Only the second dot gets the selected image, marking page 2 as current.
            2 -> {
                        binding.tvTs.text = "根据色块的数字填色，就能得到一幅正确的像素画"
                        binding.imageTs.setImageResource(R.mipmap.module_pixel_colorfull_xukun_img_ts_02)
                        binding.imagePoint1.setImageResource(R.mipmap.module_pixel_colorfull_xukun_lbd)
                        binding.imagePoint2.setImageResource(R.mipmap.module_pixel_colorfull_xukun_lbd_sel)
                        binding.imagePoint3.setImageResource(R.mipmap.module_pixel_colorfull_xukun_lbd)
                    }
            // The third dot alone is selected, marking the last page.
            3 -> {
                        binding.tvTs.text = "当填入的颜色和需要的颜色对不上数字的时候，会发出警告声"
                        binding.imageTs.setImageResource(R.mipmap.module_pixel_colorfull_xukun_img_ts_03)
                        binding.imagePoint1.setImageResource(R.mipmap.module_pixel_colorfull_xukun_lbd)
                        binding.imagePoint2.setImageResource(R.mipmap.module_pixel_colorfull_xukun_lbd)
                        binding.imagePoint3.setImageResource(R.mipmap.module_pixel_colorfull_xukun_lbd_sel)
                        }
                else -> dialog.dismiss()
            }

    }
}
