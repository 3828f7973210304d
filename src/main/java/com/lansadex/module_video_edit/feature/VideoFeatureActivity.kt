package com.lansadex.module_video_edit.feature

import android.content.Context
import android.content.Intent
import androidx.annotation.StringRes
import com.google.gson.Gson
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.module_video_edit.databinding.VideoEditActivityFeatureBinding

private const val VIDEO_URL = "videoUrl"

internal fun startFeature(context: Context, activity: Class<out VideoFeatureActivity>, videoUrl: String) {
    context.startActivity(Intent(context, activity).putExtra(VIDEO_URL, videoUrl))
}

/** A feature screen: shows the feature's name and the picked video(s) from the JSON it was given. */
abstract class VideoFeatureActivity(@StringRes private val name: Int) :
    BaseActivity<BaseViewModel, VideoEditActivityFeatureBinding>(VideoEditActivityFeatureBinding::inflate) {

    override fun initView() {
        binding.tvName.setText(name)
        // One pick is a JSON string; merge gets an array of them.
        val picked = Gson().fromJson(intent.getStringExtra(VIDEO_URL), Any::class.java)
        binding.tvVideos.text = (picked as? List<*> ?: listOf(picked)).joinToString("\n")
    }
}
