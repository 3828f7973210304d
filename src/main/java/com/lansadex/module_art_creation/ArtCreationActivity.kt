/*
 * Runs a layered drawing screen with a canvas managed by DrawLayerManager, a tool bar for paint,
 * eraser, color and clear, a brush-size slider, a color list with a custom-color popup, and a
 * layer list. mDrawView always points at the DrawView of the current layer, and every tool action
 * goes through it. It is re-read after layer clicks, after adding a layer and whenever the manager
 * reports a layer change. mPaintId, mPaintColor and mPaintSize are handed to each new layer, so
 * new layers start with the latest brush settings. Saving writes a PNG into app storage on an IO
 * coroutine, then offers a copy to the phone's gallery.
 */
package com.lansadex.module_art_creation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.SeekBar
import androidx.core.view.doOnPreDraw
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.dp
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_art_creation.databinding.AcActivityArtCreationBinding
import com.lansadex.module_art_creation.databinding.AcItemColorBinding
import com.lansadex.module_art_creation.databinding.AcItemLayerBinding
import com.module.paint.ui.DrawLayerManager
import com.module.paint.ui.DrawLayerManager.LayerData
import com.module.paint.view.DrawView
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class ArtCreationActivity :
    BaseActivity<BaseViewModel, AcActivityArtCreationBinding>({ AcActivityArtCreationBinding.inflate(it) }) {

    // The four tool buttons act as one group in changeToolsSelectState, where at most one is
    // selected at a time. The list is lazy so it is built only after binding exists.
    private val toolsView by lazy {
        listOf(binding.iv1Paint, binding.iv2Color, binding.iv3Erasers, binding.iv4Clear)
    }
    // Stays null until the first layer is created in the pre-draw callback, so tool taps before
    // then do nothing because of the ?. calls.
    private var mDrawView: DrawView? = null

    private var mPaintId = 0 // 记录画笔id
    private var mPaintColor = Color.BLACK // 记录画笔颜色
    private var mPaintSize = 30 // 记录画笔宽度

    // Sits in the app-private files directory; saveBitmap creates the folder on demand.
    private val outputPath by lazy { filesDir.path + File.separator + "artwork" }
    override fun onDestroy() {
        super.onDestroy()
        // drawLayerManager is lateinit and is assigned in initView.
        drawLayerManager.release()
        destroyInformationFlowAd()
    }

    override fun initView() {
        initDisplay()
        DialogBuilder(this)

        // Must be assigned before the init calls below, because initLayerAdapter registers
        // listeners on it and initDrawView adds the first layer; the lateinit field would throw
        // otherwise.
        drawLayerManager = DrawLayerManager()
        drawLayerManager.init(binding.canvasLayout)
        initSizeSeekBar()
        initButton()
        initColorAdapter()
        initLayerAdapter()
        initDrawView()
    }

    override fun onResume() {
        super.onResume()
        // Loads the ad on every resume; onDestroy tears it down.
        loadInformationFlowAd(binding.ad)
    }

    private fun initDrawView() {
        // Defers creating the first layer until canvasLayout has been laid out and is about to
        // draw; by then the layer listeners from initLayerAdapter are already registered.
        binding.canvasLayout.doOnPreDraw {
            mDrawView = drawLayerManager.addNewLayer(mPaintId, mPaintSize, mPaintColor)
            // Only this first layer gets a white background; layers added later from tvAddLayer do
            // not.
            mDrawView?.setBackgroundColor(Color.WHITE)
        }
    }

    private lateinit var drawLayerManager: DrawLayerManager
    private lateinit var layerAdapter: BindingRvSelectAdapter<LayerData, AcItemLayerBinding>
    private fun initLayerAdapter() {
        layerAdapter = object :
            BindingRvSelectAdapter<LayerData, AcItemLayerBinding>() {
            override fun onBind(
                holder: BaseBindingHolder<AcItemLayerBinding>,
                item: LayerData
            ) {
                // The position is read from the holder at bind time to look up selection.
                val position = holder.bindingAdapterPosition
                val selected = isSelected(position)
                holder.binding.apply {
                    // A 2dp stroke marks the selected layer's thumbnail; others get none.
                    itemImg.strokeWidth = if (selected) 2.dp else 0f
                    // The thumbnail is the layer's live bitmap, refreshed through
                    // notifyItemChanged from the draw listener.
                    itemImg.setImageBitmap(item.drawView.getmBitmap())
                    itemVisible.isSelected = item.visible

                    itemVisible.setOnClickListener {
                        // The manager owns visibility; the icon then reads item.visible back so it
                        // mirrors the manager's state.
                        drawLayerManager.changeVisibleState(item)
                        itemVisible.isSelected = item.visible
                        // bindingAdapterPosition is read again at click time, since the row may
                        // have moved since it was bound.
                        notifyItemChanged(holder.bindingAdapterPosition)
                    }

                    // The OK button merges this layer and the cancel button deletes it; the title
                    // shows whether the layer is visible.
                    itemMenu.setOnClickListener {
                        DialogBuilder(this@ArtCreationActivity).createTipDialogBuilder().apply {
                            setTitleText(if (item.visible) "图层可见" else "图层隐藏")
                            setMessageText("请选择操作")
                            setOkButtonText("合并图层")
                            setCancelButtonText("删除")
                            setOkButtonClickListener {
                                drawLayerManager.mergeLayer(item)
                            }
                            setCancelButtonClickListener {
                                drawLayerManager.deleteLayer(item)
                            }
                        }.show(supportFragmentManager)
                    }
                }
            }

            override fun getItemBinding(parent: ViewGroup): AcItemLayerBinding =
                AcItemLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }.apply {
            // Selecting a row switches the manager's current layer, then re-reads its DrawView so
            // undo, redo and tool changes target that layer.
            setOnClickListener {
                drawLayerManager.selectLayer(it)
                mDrawView = drawLayerManager.getCurrentDrawView()
            }
        }
        binding.rvLayer.adapter = layerAdapter
        // Fires when the layer set or the current layer changes, for example after a delete or
        // merge. mDrawView is re-synced here so it never refers to a removed layer, and the list
        // and selection are rebuilt from the manager.
        drawLayerManager.setLayersListener { layers, current ->
            mDrawView = drawLayerManager.getCurrentDrawView()
            layerAdapter.setNewData(layers)
            layerAdapter.setSelectItem(current)
        }
        drawLayerManager.setDrawListener {
            // Only the selected row is redrawn after a stroke; first is its adapter position.
            layerAdapter.notifyItemChanged(layerAdapter.getSelectedItem()!!.first)
        }
        drawLayerManager.setUndoRedoListener(object : DrawLayerManager.UndoRedoListener {
            override fun canUndo(canUndo: Boolean) {
                // The undo and redo icons use isSelected as their enabled look.
                binding.ivUndo.isSelected = canUndo
            }

            override fun canRedo(canRedo: Boolean) {
                binding.ivRedo.isSelected = canRedo
            }

        })
    }

    /**
     * 初始化大小选择器
     */
    private fun initSizeSeekBar() {
        // Progress is set before max becomes 200; SeekBar's default max is 100, so 30 fits either
        // way.
        binding.sizeSeekBar.progress = mPaintSize
        binding.tvSize.setText("$mPaintSize")
        binding.sizeSeekBar.max = 200
        binding.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.tvSize.text = "$progress"
                // The label and mPaintSize follow every change, so a layer added mid-drag already
                // uses the new size.
                mPaintSize = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The current DrawView only receives the size when the drag ends, not for each
                // intermediate value.
                mDrawView?.setPaintSize(mPaintSize)
            }
        })
    }

    /**
     * 初始化按钮
     */
    private fun initButton() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.iv1Paint.setOnClickListener {
            // Toggling the paint button also shows or hides the size panel inside
            // changeToolsSelectState.
            changeToolsSelectState(it)
            // 设置画笔模式
            mDrawView?.setDrawMode()
        }
        binding.iv2Color.setOnClickListener {
            changeToolsSelectState(it)
        }
        binding.iv3Erasers.setOnClickListener {
            changeToolsSelectState(it)
            // 设置橡皮模式
            mDrawView?.setEraserMode()
        }
        binding.iv4Clear.setOnClickListener {
            // The clear button only wipes layers after the dialog's OK button is pressed.
            changeToolsSelectState(it)

            DialogBuilder(this).createTipDialogBuilder()
                .setTitleText("提示")
                .setMessageText("清空后不可恢复\n是否确认清空?")
                .setOkButtonText("清空")
                .setOkButtonBackground(R.drawable.draw_dialog_ok_background)
                .setOkButtonClickListener {
                    drawLayerManager.clearAll()
                }.show(supportFragmentManager)
        }
        binding.ivRedo.setOnClickListener {
            // Undo and redo act on the current layer's DrawView, so the history is kept per layer.
            mDrawView?.redo()
        }
        binding.ivUndo.setOnClickListener {
            mDrawView?.undo()
        }
        binding.tvSave.setOnClickListener {
            launch {
                // drawLayerManager.getBitmap() is evaluated before saveBitmap switches to the IO
                // dispatcher.
                saveBitmap(drawLayerManager.getBitmap())
            }
        }
        binding.tvAddLayer.setOnClickListener {
            // The new layer uses the current brush settings and becomes the drawing target.
            mDrawView = drawLayerManager.addNewLayer(mPaintId, mPaintSize, mPaintColor)
        }
    }

    // Each save gets a random UUID name, so earlier works are never overwritten. mkdirs is
    // harmless when the folder already exists. The PNG quality value of 100 has no effect because
    // PNG is lossless.
    suspend fun saveBitmap(bitmap: Bitmap) {
        withIO {
            val fileName = UUID.randomUUID().toString()
            File(outputPath).mkdirs()
            val saveFileName = outputPath + File.separator + fileName + ".png"

            // use closes the stream even if compress throws.
            FileOutputStream(saveFileName).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }

            // The save-complete dialog is shown on the main thread; it offers the gallery download.
            launchMain {
                showSaveCompleteDialog(bitmap)
            }
        }
    }

    private fun showSaveCompleteDialog(bitmap: Bitmap) {
        DialogBuilder(this).createTipDialogBuilder()
            .setTitleText("提示")
            .setMessageText("图片保存成功\n可在我的作品夹中查看")
            .setCancelButtonText("下载到手机")
            .setOkButtonBackground(R.drawable.draw_dialog_ok_background)
            .setCancelButtonClickListener {
                // The gallery export runs off the main thread; its result callback hops back to
                // main to show the outcome.
                launchIO {
                    MediaUtils.saveBitmap(this@ArtCreationActivity, bitmap) { success, _ ->
                        launchMain {
                            showDownLoadCompleteDialog(success)
                        }
                    }
                }
            }
            .show(supportFragmentManager)
    }

    fun showDownLoadCompleteDialog(isSuccess: Boolean) {
        // A single-button dialog that only reports success or failure.
        DialogBuilder(this).createTipDialogBuilder()
            .isSingleButton(true)
            .setTitleText("提示")
            .setMessageText(if (isSuccess) "图片下载成功" else "图片下载失败")
            .setMessageTextColor(Color.parseColor("#333333"))
            .setOkButtonTextColor(Color.parseColor("#333333"))
            .setOkButtonText("关闭")
            .setOkButtonBackground(R.drawable.draw_dialog_cancel_background)
            .show(supportFragmentManager)
    }

    /**
     * 切换选中工具
     */
    private fun changeToolsSelectState(view: View) {
        // Toggle example: tapping Paint when nothing is selected sets Paint to true and every
        // other tool to false. Tapping Paint again gives true && !true, which is false, so the
        // whole group ends up off. Tapping Color while Paint is on turns Color on and Paint off.
        toolsView.forEach { tool ->
            tool.isSelected = tool == view && !tool.isSelected
        }

        // Both checks run after the toggle, so they are true only when the tap switched that tool
        // on.
        val isPaintSelect = view == binding.iv1Paint && view.isSelected
        val isColorSelect = view == binding.iv2Color && view.isSelected

        when {
            isPaintSelect -> {
                hideViewIfVisible(binding.colorLayout)
                showViewWithAnimation(binding.sizeLayout)
            }

            isColorSelect -> {
                hideViewIfVisible(binding.sizeLayout)
                showViewWithAnimation(binding.colorLayout)
            }

            else -> {
                hideViewIfVisible(binding.sizeLayout)
                hideViewIfVisible(binding.colorLayout)
            }
        }
    }

    private fun hideViewIfVisible(view: View) {
        // The guard stops an already hidden panel from replaying the hide animation.
        if (view.visibility == View.VISIBLE) {
            hideViewWithAnimation(view)
        }
    }

    /**
     * 设置界面显示
     */
    private fun initDisplay() {
        changeBarState {
            // Requests dark status-bar icons through the base class's bar state.
            it.copy(isStatusBarLight = true)
        }
        setTopView(binding.ivBack)
        setTopView(binding.v1)
        setTopView(binding.tvSave)
        setBottomView(binding.toolsLayout)
    }

    /**
     * 初始化颜色选择器
     */
    private fun initColorAdapter() {
        val colorAdapter = object :
            BindingRvSelectAdapter<Int, AcItemColorBinding>() {
            override fun onBind(
                holder: BaseBindingHolder<AcItemColorBinding>,
                item: Int
            ) {
                val position = holder.bindingAdapterPosition
                val selected = isSelected(position)
                holder.binding.apply {
                    itemColor.setImageDrawable(ColorDrawable(item))
                    itemSelect.showOrHide(selected)
                }
            }

            override fun getItemBinding(parent: ViewGroup): AcItemColorBinding =
                AcItemColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        // The header row opens the custom color picker instead of acting as a color.
        colorAdapter.setHeadView(R.layout.ac_item_color_head)

        // Nine preset colors are parsed to ARGB ints. The list is mutable so custom colors can be
        // inserted in front.
        val newData = listOf(
            "#000000",
            "#FFFFFF",
            "#EBAFFF",
            "#7269C7",
            "#91CBFD",
            "#FFD366",
            "#ACFF66",
            "#66FFCC",
            "#669AFF"
        ).map { Color.parseColor(it) }.toMutableList()

        colorAdapter.setNewData(newData)
        colorAdapter.setSelectItem(1)

        val colorPopup = CustomColorPopup(this).apply {
            // A picked color is prepended, the list is reset with index 1 selected as at startup,
            // and the color becomes both the current layer's paint color and the color for new
            // layers.
            setAddEvent {
                newData.add(0, it)
                colorAdapter.setNewData(newData)
                colorAdapter.setSelectItem(1)

                mPaintColor = it
                mDrawView?.setPaintColor(it)
            }
        }

        colorAdapter.setHeaderClickListener {
            // The selection is cleared while the picker is open, and the picker is anchored to
            // colorLayout.
            colorAdapter.clearSelections()
            colorPopup.showPopupWindow(binding.colorLayout)
        }

        colorAdapter.setOnClickListener {
            // The chosen color applies to the current layer at once and is remembered for layers
            // added later.
            mPaintColor = it
            mDrawView?.setPaintColor(it)
        }

        binding.rvColor.adapter = colorAdapter
    }

    // The panel slides up from its own height while scaling from 0.5 to 1 and fading in over 300
    // ms. If its height is still 0, no slide happens.
    private fun showViewWithAnimation(view: View) {
        val translationY =
            ObjectAnimator.ofFloat(view, "translationY", view.height.toFloat(), 0f)
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        AnimatorSet().apply {
            playTogether(translationY, scaleX, scaleY, alpha)
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            // The panel is made visible before start so the animation can be seen.
            view.visibility = View.VISIBLE
            start()
        }
    }

    // Mirrors showViewWithAnimation in reverse: it slides down, shrinks to half size and fades
    // out.
    private fun hideViewWithAnimation(view: View) {
        val translationY =
            ObjectAnimator.ofFloat(view, "translationY", 0f, view.height.toFloat())
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.5f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f)
        val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        AnimatorSet().apply {
            playTogether(translationY, scaleX, scaleY, alpha)
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // GONE is set only once the animation ends, so the panel stays drawn while it
                    // fades.
                    view.visibility = View.GONE
                }
            })
            start()
        }
    }

}
