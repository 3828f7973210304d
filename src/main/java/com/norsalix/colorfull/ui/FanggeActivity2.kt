/*
 * Turns a picture into a numbered color-by-number grid and hosts the controls for hinting,
 * filling, redoing and saving it. initView must run initData first, because getColor reads the
 * path, drawable id and theme taken from the launching intent. getColor decodes the image and lets
 * Glide shrink it. Inside launch it reads per-pixel colors, numbers each pixel by its distinct
 * color, and hands the palette and numbered cells to colorsAction and labelNumbersAction. Palette
 * taps reach tianseAdapter through selectColor, while page and filepath are shared with the tip
 * dialog listener and the save flow.
 */
package com.norsalix.colorfull.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.view.drawToBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.kongzue.dialogx.dialogs.MessageDialog
import com.norsalix.colorfull.R
import com.norsalix.colorfull.databinding.ModulePixelColorfullXukunActivityFanggeBinding
import com.norsalix.colorfull.ui.shuzitianse.ColorAdapter
import com.norsalix.colorfull.ui.shuzitianse.TianSeColorAdapter
import com.norsalix.colorfull.util.Numbean
import com.norsalix.colorfull.util.PixUtil
import com.norsalix.colorfull.util.PlayManager
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class FanggeActivity2 : BaseActivity<BaseViewModel, ModulePixelColorfullXukunActivityFanggeBinding>(ModulePixelColorfullXukunActivityFanggeBinding::inflate) {
    lateinit var colorAdapter: ColorAdapter
    /**
     * When null, getColor decodes the drawable resource in pic instead; pic falls back to
     * R.mipmap.resources1 when the intent carries no value.
     */
    private var imgPath: String? = null
    private var pic: Int = 0

    var position = 0
    lateinit var tianseAdapter: TianSeColorAdapter

    /**
     * Cleared in initData, but getColor fills a separate local list of the same name, so this
     * field stays empty.
     */
    private val data = ArrayList<Numbean>()
    /**
     * Replaced in initData by the intent's list, which is null when the extra is absent, and
     * forwarded unchanged to PixleImageActivity.
     */
    var picList: ArrayList<Int>? = ArrayList()
    /**
     * Set by saveBitmap to the PNG it wrote; saveImage forwards whatever value it holds, so it
     * stays empty unless saveBitmap ran earlier.
     */
    var filepath = ""

    /**
     * Lazy because filesDir needs the activity's context, which isn't available while fields are
     * being initialized.
     */
    private val outputPath by lazy { filesDir.path + File.separator + "digitalColor" }
    private fun initData() {
        data.clear()
        imgPath = intent.getStringExtra("path")
        pic = intent.getIntExtra("pic", R.mipmap.resources1)
        position = intent.getIntExtra("position", 0)
        picList = intent.getIntegerArrayListExtra("list")
        // mTheme lives in the companion object, so setting it here changes what getBitmap returns
        // for every later caller, even after this activity is gone.
        mTheme = intent.getStringExtra("theme")
    }

    override fun initView() {
        // Must run before getColor below, which reads imgPath, pic and mTheme.
        initData()
        PlayManager.getInstance()
            .setContext(this, this)

        initButton()
        colorAdapter = ColorAdapter()

        colorAdapter.setOnClickListener {
            selectColor(it)
        }

        binding.colorList.adapter = colorAdapter
        binding.fgList.setHasFixedSize(true)
        tianseAdapter = TianSeColorAdapter()
        binding.fgList.adapter = tianseAdapter

        binding.splashview.show()
        getColor()


    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the ad in binding.ad is requested again each time the screen
        // returns to the foreground.
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)

    }

    private fun initButton() {
        //        保存图片
        binding.imageOver.setOnClickListener {
            saveImage()
        }

        //        返回
        binding.imageBack.setOnClickListener {
            finish()
        }
//        提示
        binding.imageTs.setOnClickListener {
            tip()
        }
        //        一键填色
        binding.imageFull.setOnClickListener {
            fullColor()
        }
//        重做
        binding.imageRedo.setOnClickListener {
            redo()
        }
        //        保存
        binding.imageSave.setOnClickListener {
            launchIO(saveImageTask(this@FanggeActivity2))
        }
    }

    /**
     * Current tip-dialog page; showTipDialog resets it to 1 and TipPageClickListener advances it.
     */
    var page = 1

    fun showDownLoadCompleteDialog(result: Boolean) {
        DialogBuilder(this@FanggeActivity2)
            .createTipDialogBuilder()
            .isSingleButton(true)
            .setTitleText("提示")
            .setMessageText(if (result) "图片下载成功" else "图片下载失败")
            .setMessageTextColor(Color.parseColor("#333333"))
            .setOkButtonTextColor(Color.parseColor("#333333"))
            .setOkButtonText("关闭")
            .setOkButtonBackground(R.drawable.ac_draw_dialog_cancel_background)
            .show(supportFragmentManager)
    }

    /**
     * Names the PNG with a random UUID under outputPath and stores that path in filepath. It also
     * hands the bitmap to MediaUtils.saveBitmap and reports that result on the main thread through
     * saveBitmapResultAction. The quality of 100 has no effect for PNG, which is lossless.
     */
    suspend fun saveBitmap(bitmap: Bitmap) {
        withIO {
            val img = UUID.randomUUID().toString()
            val path = outputPath + img + ".png"
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            filepath = path
            MediaUtils.saveBitmap(
                this@FanggeActivity2,
                bitmap
            ) { result, uri ->
                launchMain { saveBitmapResultAction(this@FanggeActivity2, result) }
            }

        }
    }

    private fun saveImage() {
        //判读权限
        PermissionUtils.doOnHasStoragePermission(this) {
            showLoading("保存中...")

            // Runs before launchIO, so the scale change is applied on the calling thread before
            // the view is drawn into a bitmap.
            binding.layoutPixle.setScale(1f, 0, 0)
            launchIO {
                // drawToBitmap throws IllegalStateException if the view hasn't been laid out yet.
                val bitmap = binding.layoutPixle.drawToBitmap()

                MediaUtils.saveBitmap(
                    context = this@FanggeActivity2,
                    source = bitmap
                ) { result, uri ->
                    stopLoading()

                    if (result) showSuccess("保存成功") else showError("保存失败")

                    // Navigation and finish happen whether or not saving succeeded, and filepath
                    // is the value last stored by saveBitmap, not this save's location.
                    goActivity<PixleImageActivity> {
                        putExtra("path", filepath)
                        putExtra("uri", uri)
                        putExtra("position", position)
                        putExtra("list", picList)
                    }

                    finish()
                }

            }
        }
    }

    private fun showSaveCompleteDialog(bitmap: Bitmap) {
    }


    private fun fullColor() {
        MessageDialog.show("提示", "是否确定一键填满所有的颜色？", "确定", "取消")
            .setOkButtonClickListener { dialog, v ->
                binding.splashview.show()
                // Switching the adapter to full mode and redrawing every item is what fills the
                // grid; afterwards the palette is hidden and the finish button is shown.
                tianseAdapter.setFullType(true)
                tianseAdapter.notifyDataSetChanged()
                binding.splashview.hide()
                binding.colorList.hide()
                binding.imageOver.show()
                false
            }
    }

    private fun getColor() {
        val logoBitmap =
            imgPath?.let { BitmapFactory.decodeFile(it) } ?: getBitmap(this, pic)
        // Each side is cut to a quarter but not below 20 pixels, and sides already under 20 stay
        // as they are: 100 becomes 25, 60 becomes 20, and 12 stays 12. fitCenter keeps the aspect
        // ratio within that box.
        Glide.with(this).asBitmap().load(logoBitmap)
            .override(
                if (logoBitmap.width < 20) logoBitmap.width else Math.max(logoBitmap.width / 4, 20),
                if (logoBitmap.height < 20) logoBitmap.height else Math.max(
                    logoBitmap.height / 4,
                    20
                )
            ).fitCenter().into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    launch {


                        //颜色列表
                        val colors = PixUtil.getPixColorByBitmap(resource)
                        val pixNums = PixUtil.getColorByBitmap(resource)
                        // A local list, separate from the data field; pixNums must have at least
                        // as many entries as colors, or pixNums[index] throws.
                        val data = ArrayList<Numbean>()
                        colors.forEachIndexed { index, color ->
                            val numbean = Numbean()
                            numbean.id = index
                            numbean.num = "1"
                            numbean.color = color
                            numbean.convertColor = pixNums[index]
                            data.add(numbean)
                        }
                        // toSet keeps first-seen order, so palette numbers follow the order in
                        // which colors first appear in the pixel list.
                        val cData = colors.toSet().toList()
                        withMain { colorsAction(this@FanggeActivity2, cData) }



                        // Every cell's color comes from colors, so it is always found and num
                        // becomes its 1-based palette position: colors red, blue, red give cData
                        // red, blue and numbers 1, 2, 1.
                        data.forEachIndexed { index, numbean ->
                            val colorIndex = cData.indexOf(numbean.color)
                            if (colorIndex != -1) {
                                numbean.num = (colorIndex + 1).toString()
                            }
                        }
                        withMain { labelNumbersAction(data,this@FanggeActivity2) }



                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    fun selectColor(color: Int) {
        // Leaving color mode and clearing the redo button's background shows that a palette color,
        // not the redo tool, is active.
        tianseAdapter.setColorMode(false)
        tianseAdapter.setColor(color)
        binding.imageRedo.setBackground(null)
    }

    //重做
    private fun redo() {
        // Color -1 with color mode on is the redo state; the xzk background stays until
        // selectColor clears it.
        tianseAdapter.setColorMode(true)
        tianseAdapter.setColor(-1)
        binding.imageRedo.setBackgroundResource(R.mipmap.xzk)
    }


    private fun tip() {
        showTipDialog()
    }

    //    提示
    private fun showTipDialog() {
        // Restarts at 1 so each opening of the dialog begins on the first page.
        page = 1
        DialogUtils.createCustomDialog(R.layout.module_pixel_colorfull_xukun_pop_tishi) {
            tipDialogBinder(this@FanggeActivity2, root)
        }
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#77000000"))
    }


    companion object {
        private var mTheme: String? = null

        fun getBitmap(context: Context, drawableId: Int): Bitmap {

            val options = BitmapFactory.Options()
            val value = TypedValue()
            // Opening the raw resource fills value with the resource's density. Targeting that
            // same density with inScaled off decodes the image at its own pixel size instead of
            // scaling it to the screen density.
            context.resources.openRawResource(drawableId, value).close()
            options.inTargetDensity = value.density
            options.inScaled = false
            val bitmap = BitmapFactory.decodeResource(context.resources, drawableId, options)
            // With a theme set, the result is forced to 80 by 80 regardless of its aspect ratio.
            if (mTheme != null) {
                return zoomImg(bitmap, 80, 80)
            }
            return bitmap
        }

        private fun zoomImg(bm: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
            val width = bm.width
            val height = bm.height
            val matrix = Matrix()
            // Separate factors per axis stretch the image to fill the target: scaling 160 by 40 to
            // 80 by 80 gives 0.5 and 2.0.
            val scaleWidth = newWidth.toFloat() / width.toFloat()
            val scaleHeight = newHeight.toFloat() / height.toFloat()
            matrix.postScale(scaleWidth, scaleHeight, 0f, 0f)
            // RGB_565 stores no alpha, so any transparency in bm is lost.
            val zoomed = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.RGB_565)
            val canvas = Canvas(zoomed)
            val paint = Paint()
            canvas.drawBitmap(bm, matrix, paint)
            return zoomed
        }
    }


}
