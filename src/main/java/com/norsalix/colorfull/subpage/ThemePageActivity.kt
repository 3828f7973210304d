/*
 * Shows one theme's images in a two-column grid: the "type" extra picks the title and a fixed
 * index range of ResouceUtil.themelist, which is copied into choocedata and submitted to the
 * adapter. The bind and click lambdas read typeclass and choocedata later, so initView must set
 * both before the list is submitted. Tapping an image opens FanggeActivity2 with that image, the
 * whole slice and the tapped position.
 */
package com.norsalix.colorfull.subpage

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.ViewBindAdapter
import com.lansadex.lib_base.recycler.bindAdapter
import com.norsalix.colorfull.databinding.ActivityThemePageBinding
import com.norsalix.colorfull.databinding.ModulePixelColorfullXukunItemPicBinding
import com.norsalix.colorfull.ui.FanggeActivity2
import com.norsalix.colorfull.util.ResouceUtil

class ThemePageActivity : BaseActivity<BaseViewModel, ActivityThemePageBinding>(
    ActivityThemePageBinding::inflate) {
    private lateinit var itemAdapter: ViewBindAdapter<Int, ModulePixelColorfullXukunItemPicBinding>
    private lateinit var typeclass:String
    /**
     * Filled only once, in initView. The same list object is both shown by the adapter and sent in
     * every click intent.
     */
    private val choocedata = ArrayList<Int>()
    private var pic:Int = 0
    override fun initView() {
        //传递的intent 获取type 绑定不同的数据
        typeclass = intent.getStringExtra("type")!!
        // The ranges are contiguous and do not overlap: cat 0..9 (10 images), comic 10..20 (11),
        // flower 21..37 (17), Simple 38..46 (9) and world 47..62 (16). Together they cover
        // themelist indices 0 to 62.
        when(typeclass){
            "Simple"-> {
                binding.tvTitle.text="可爱卡通主题"
                for (i in 38..46){
                    choocedata.add(ResouceUtil.themelist[i])
                }
            }
            "flower" -> {
                binding.tvTitle.text = "动漫风格年主题"
                for (i in 21..37){
                    choocedata.add(ResouceUtil.themelist[i])
                }
            }
            "cat"->{
                binding.tvTitle.text="猫咖主题"
                for (i in 0..9){
                    choocedata.add(ResouceUtil.themelist[i])
                }
            }
            "comic" -> {
                binding.tvTitle.text="像素人物主题"
                for (i in 10..20){
                    choocedata.add(ResouceUtil.themelist[i])
                }
            }
            "world"->{
                binding.tvTitle.text="简约像素主题"
                for (i in 47..62){
                    choocedata.add(ResouceUtil.themelist[i])
                }
            }
            else -> {
                binding.tvTitle.text="猫咖主题"
                for (i in 0..9){
                    choocedata.add(ResouceUtil.themelist[i])
                }
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        //recyclerview设置两列
        binding.rvItem.bindAdapter<Int,ModulePixelColorfullXukunItemPicBinding>{
            // 创建时的操作
            setLayoutManger(GridLayoutManager(this@ThemePageActivity, 2))
            // For example, with "flower" and idx 3 this loads themelist[24], which is also
            // choocedata[3].
            onBindView { item, data, idx ->
                //将数据传输
                // idx plus the branch offset gives the same themelist entry that was copied into
                // choocedata at idx.
                when(typeclass){
                    "Simple"-> { item.imagePx.setImageResource(ResouceUtil.themelist[idx+38]) }
                    "flower" -> { item.imagePx.setImageResource(ResouceUtil.themelist[idx+21]) }
                    "cat"->{ item.imagePx.setImageResource(ResouceUtil.themelist[idx]) }
                    "comic" -> {item.imagePx.setImageResource(
                        ResouceUtil.themelist[idx+10])
                    }
                    "world"->{ item.imagePx.setImageResource(ResouceUtil.themelist[idx+47])}
                }
            }
            // FanggeActivity2 receives the whole slice for this theme plus the tapped index, not
            // just the one image.
            onItemClick { item, data, idx ->
                //通过点击事件跳转到对应的页面 并且将类信息传递
                startActivity(Intent(this@ThemePageActivity, FanggeActivity2::class.java)
                    .putExtra("pic", data)
                    .putIntegerArrayListExtra("list", choocedata)//对应界面选择的对应主题下的所有数据
                    .putExtra("position", idx)//对应以及点击下标
                    .putExtra("theme","theme"))//主题显示
            }
            // In a two-column grid, even adapter positions are the left column. They get 16 on the
            // outer left and 8 on the inner right, and odd positions mirror this. The middle gap
            // is therefore 8 + 8 = 16, the same as each outer edge. Every row also gets 20 below
            // it.
            addItemDecoration { outRect, view, parent, state ->
                if (parent.getChildAdapterPosition(view) % 2 == 0){
                    outRect.left = 16
                    outRect.top = 0
                    outRect.right = 16 / 2
                    outRect.bottom = 20
                }else{
                    outRect.left = 16 / 2
                    outRect.top = 0
                    outRect.right = 16
                    outRect.bottom = 20
                }
            }
        }.also {
            // 设置适配器
            itemAdapter = it
        }
        // This runs after the when block, so the adapter receives the fully built slice.
        itemAdapter.submitList(choocedata)
    }

}
