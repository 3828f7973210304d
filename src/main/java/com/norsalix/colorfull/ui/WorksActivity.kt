/*
 * Lists the stored images from PicDatabase in a two-column grid, loading each MyImageBean's pic
 * with Glide. The adapter is created first and then given the result of getAllImage. Tapping an
 * item does nothing.
 */
package com.norsalix.colorfull.ui

import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.ViewBindAdapter
import com.lansadex.lib_base.recycler.bindAdapter
import com.norsalix.colorfull.databinding.ActivityWorksBinding
import com.norsalix.colorfull.databinding.ModulePixelColorfullXukunItemPicWorkBinding
import com.norsalix.colorfull.db.MyImageBean
import com.norsalix.colorfull.db.PicDatabase

class WorksActivity : BaseActivity<BaseViewModel, ActivityWorksBinding>(
    ActivityWorksBinding::inflate) {
    private lateinit var imageAdapter: ViewBindAdapter<MyImageBean, ModulePixelColorfullXukunItemPicWorkBinding>
    override fun initView() {
        //Recyclerview设置两列
       binding.rvItem.bindAdapter<MyImageBean,ModulePixelColorfullXukunItemPicWorkBinding>{
            // 创建时的操作
            setLayoutManger(GridLayoutManager(this@WorksActivity, 2))
            onBindView { item, data, idx ->
                //将数据传输
                Glide.with(item.root).load(data.pic).into(item.imagePx)
            }
            // The handler is empty, so taps on a saved image have no effect.
            onItemClick { item, data, idx ->

            }
        }.also {
            // 设置适配器
            imageAdapter = it
        }
        //从数据库中获拿取对应数据
        val imagedao = PicDatabase.getEventDataBase(this)?.picDao
        imageAdapter.submitList(imagedao?.getAllImage())
        //回退
        binding.ivback.setOnClickListener {
            finish()
        }
    }

}
