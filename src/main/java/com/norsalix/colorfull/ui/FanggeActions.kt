package com.norsalix.colorfull.ui

import android.view.View
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.utils.DialogUtils
import com.norsalix.colorfull.databinding.ModulePixelColorfullXukunPopTishiBinding
import com.norsalix.colorfull.db.MyImageBean
import com.norsalix.colorfull.db.PicDatabase
import com.norsalix.colorfull.util.Numbean
import com.norsalix.colorfull.util.PixUtil
import kotlinx.coroutines.CoroutineScope

// Steps of FanggeActivity2 that live outside the class.

fun colorsAction(activity: FanggeActivity2, colors: List<Int>) {
    activity.colorAdapter.setNewData(colors)
}

/**
 * Shows the cells, one grid column per pixel of the scaled picture's width, and ends the loading.
 */
fun labelNumbersAction(data: ArrayList<Numbean>, activity: FanggeActivity2) {
    activity.binding.fgList.layoutManager = GridLayoutManager(activity, PixUtil.width)
    activity.tianseAdapter.setNewData(data)
    activity.binding.splashview.hide()
}

/**
 * Draws the grid at scale 1 on the main thread, then saves it through saveBitmap.
 */
fun saveImageTask(activity: FanggeActivity2): suspend CoroutineScope.() -> Unit = {
    val bitmap = activity.withMain {
        activity.binding.layoutPixle.setScale(1f, 0, 0)
        activity.binding.layoutPixle.drawToBitmap()
    }
    activity.saveBitmap(bitmap)
}

/**
 * Records a saved picture in the works list, then tells the user how the save went.
 */
fun saveBitmapResultAction(activity: FanggeActivity2, result: Boolean) {
    if (result) PicDatabase.getEventDataBase(activity)?.picDao?.insert(MyImageBean(pic = activity.filepath))
    activity.showDownLoadCompleteDialog(result)
}

/**
 * A tap on the dialog turns to the next tip page (closing after the last); the close button
 * closes it at once.
 */
fun DialogUtils.DialogHolder.tipDialogBinder(activity: FanggeActivity2, root: View) {
    val binding = ModulePixelColorfullXukunPopTishiBinding.bind(root)
    root.setOnClickListener(TipPageClickListener(activity, binding, this))
    val dismiss = TipDialogDismiss(dialog)
    binding.imageClose.setOnClickListener { dismiss() }
}
