package com.norsalix.colorfull.ui

import android.net.Uri
import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.showOrHide
import com.norsalix.colorfull.databinding.ModulePixelColorfullXukunActivityPixleImageBinding

/**
 * Shows a finished picture ("uri", else "path"); "list" and "position" name the picture it came
 * from, so "next" opens the following one of that list for colouring.
 */
class PixleImageActivity : BaseActivity<BaseViewModel, ModulePixelColorfullXukunActivityPixleImageBinding>(
    ModulePixelColorfullXukunActivityPixleImageBinding::inflate) {

    override fun initView() {
        val uri: Uri? = intent.getParcelableExtra("uri")
        Glide.with(this).load(uri ?: intent.getStringExtra("path")).into(binding.ivImage)
        binding.ivBack.setOnClickListener { finish() }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = intent.getSerializableExtra("list") as? ArrayList<Int>
        val next = intent.getIntExtra("position", 0) + 1
        binding.tvNext.showOrHide(list != null && next < list.size)
        binding.tvNext.setOnClickListener {
            goActivity<FanggeActivity2> {
                putExtra("pic", list!![next])
                putIntegerArrayListExtra("list", list)
                putExtra("position", next)
            }
            finish()
        }
    }
}
