/*
 * Drives the ArtCreationActivity drawing screen with native graphics. A stroke is a run of
 * synthetic touch events across canvasLayout, and each result is judged by counting pixels of one
 * exact colour in the bitmap from the activity's DrawLayerManager. The tip dialog is found by its
 * "TipDialog" tag, and its buttons are reached through the message view's root. After every
 * action, idle() drains the main looper so that posted work lands before the assertions.
 */
package com.lansadex.module_art_creation

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lansadex.lib_base.adapter.binding.BindingRvSelectAdapter
import com.module.paint.ui.DrawLayerManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtCreationActivityTest {
    /**
     * JUnit makes a fresh test instance for each method, so each test launches its own activity on
     * first use.
     */
    private val activity by lazy { Robolectric.buildActivity(ArtCreationActivity::class.java).setup().get().also { idle() } }
    private val b get() = activity.binding
    private val colors get() = b.rvColor.adapter as BindingRvSelectAdapter<*, *>
    private val layers get() = b.rvLayer.adapter as BindingRvSelectAdapter<*, *>

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun count(color: Int): Int {
        // Reads the private drawLayerManager field by reflection; renaming that field breaks every
        // pixel count.
        val manager = ArtCreationActivity::class.java.getDeclaredField("drawLayerManager")
            .apply { isAccessible = true }.get(activity) as DrawLayerManager
        val bitmap = manager.getBitmap()
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Matches exact ARGB values, so edge pixels blended to other values are not counted.
        return pixels.count { it == color }
    }

    private fun touch(view: View, vararg points: Pair<Float, Float>) {
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == points.lastIndex) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        idle()
    }

    /**
     * A horizontal stroke 160px long at y 100.
     */
    private fun stroke() = touch(b.canvasLayout, 40f to 100f, 120f to 100f, 200f to 100f)

    private fun dialog(): View? =
        (activity.supportFragmentManager.findFragmentByTag("TipDialog") as DialogFragment?)?.dialog?.findViewById(R.id.tv_message)

    private fun clickDialog(id: Int) {
        dialog()!!.rootView.findViewById<View>(id).performClick()
        idle()
    }

    /** The tip dialog keeps its layout's 280dp width, and each button's text stays on one line. */
    private fun assertDialogFits() {
        val root = dialog()!!.parent as View
        // Converts dp to px as densityDpi / 160 in integer math: at 320 dpi, 280 * 320 / 160 =
        // 560.
        assertEquals(280 * activity.resources.displayMetrics.densityDpi / 160, root.width)
        listOf(R.id.tv_ok, R.id.tv_cancel).forEach { assertEquals(1, root.findViewById<TextView>(it).lineCount) }
    }

    private fun row(rv: View, position: Int) =
        (rv as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun strokeTakesPaletteColourAndSeekBarSize() {
        b.iv2Color.performClick()
        idle()
        row(b.rvColor, 3).performClick()
        b.sizeSeekBar.progress = 60
        // Setting progress in code sends no stop-tracking call, so the test calls the listener
        // itself.
        shadowOf(b.sizeSeekBar).onSeekBarChangeListener.onStopTrackingTouch(b.sizeSeekBar)
        stroke()
        // A 160px line 60px wide covers more than 10000 pixels; the default size 30 covers about 5500.
        assertTrue(count(Color.parseColor("#EBAFFF")) > 10000)
        assertEquals("60", b.tvSize.text.toString())
    }

    @Test
    fun eraserClearsStroke() {
        stroke()
        assertTrue(count(Color.BLACK) > 0)
        b.iv3Erasers.performClick()
        stroke()
        assertEquals(0, count(Color.BLACK))
    }

    @Test
    fun undoAndRedoFollowButtons() {
        stroke()
        // isSelected shows whether undo or redo is available.
        assertTrue(b.ivUndo.isSelected && !b.ivRedo.isSelected)
        b.ivUndo.performClick()
        assertEquals(0, count(Color.BLACK))
        assertTrue(!b.ivUndo.isSelected && b.ivRedo.isSelected)
        b.ivRedo.performClick()
        assertTrue(count(Color.BLACK) > 0)
        assertTrue(b.ivUndo.isSelected && !b.ivRedo.isSelected)
    }

    @Test
    fun clearAsksFirst() {
        stroke()
        b.iv4Clear.performClick()
        idle()
        clickDialog(R.id.tv_cancel)
        assertTrue(count(Color.BLACK) > 0)
        b.iv4Clear.performClick()
        idle()
        clickDialog(R.id.tv_ok)
        assertEquals(0, count(Color.BLACK))
    }

    @Test
    fun layersAddHideMergeDelete() {
        b.tvAddLayer.performClick()
        idle()
        assertEquals(2, layers.itemCount)
        // The new layer at position 1 becomes the selected one.
        assertEquals(1, layers.getSelectedItem()!!.first)
        stroke()
        // Hiding the layer that holds the stroke leaves no black in the bitmap, so the count
        // follows layer visibility.
        row(b.rvLayer, 1).findViewById<View>(R.id.item_visible).performClick()
        assertEquals(0, count(Color.BLACK))
        row(b.rvLayer, 1).findViewById<View>(R.id.item_visible).performClick()
        row(b.rvLayer, 1).findViewById<View>(R.id.item_menu).performClick()
        idle()
        assertDialogFits()
        // Confirming the menu dialog leaves one layer with the stroke still drawn.
        clickDialog(R.id.tv_ok)
        assertEquals(1, layers.itemCount)
        assertTrue(count(Color.BLACK) > 0)
        b.tvAddLayer.performClick()
        idle()
        row(b.rvLayer, 1).findViewById<View>(R.id.item_menu).performClick()
        idle()
        // Cancelling this dialog is still expected to leave one layer, with the selection back at
        // position 0.
        clickDialog(R.id.tv_cancel)
        assertEquals(1, layers.itemCount)
        assertEquals(0, layers.getSelectedItem()!!.first)
        // The tools act on the layer left after the selected one is deleted.
        b.iv3Erasers.performClick()
        stroke()
        assertEquals(0, count(Color.BLACK))
    }

    @Test
    fun customColourIsAddedAndPaints() {
        b.iv2Color.performClick()
        idle()
        row(b.rvColor, 0).performClick()
        idle()
        val root = shadowOf(activity.application).latestPopupWindow.contentView
        val picker = root.findViewById<View>(R.id.color_picker_view)
        touch(picker, 100f to 10f, 120f to 10f)
        root.findViewById<View>(R.id.st_add).performClick()
        idle()
        // The second value of the selected palette entry is the colour that the custom pick added.
        val picked = colors.getSelectedItem()!!.second as Int
        assertEquals(11, colors.itemCount)
        stroke()
        assertTrue(count(picked) > 0)
        row(b.rvColor, 0).performClick()
        idle()
        // A second pick at the picker's bottom edge is expected not to add another entry.
        touch(picker, 100f to picker.height.toFloat(), 120f to picker.height.toFloat())
        root.findViewById<View>(R.id.st_add).performClick()
        assertEquals(11, colors.itemCount)
    }

    @Test
    fun saveWritesPngAndShowsResult() {
        stroke()
        b.tvSave.performClick()
        // Saving finishes off the main looper, so this polls up to 300 times with 10 ms sleeps
        // until the dialog appears.
        repeat(300) { if (dialog() == null) { Thread.sleep(10); idle() } }
        val file = java.io.File(activity.filesDir, "artwork").listFiles()!!.single { it.name.endsWith(".png") }
        assertNotNull(BitmapFactory.decodeFile(file.path))
        assertEquals("图片保存成功\n可在我的作品夹中查看", (dialog() as TextView).text.toString())
        clickDialog(R.id.tv_cancel)
        // Waits the same way for the message to change after cancel.
        repeat(300) { if ((dialog() as TextView?)?.text != "图片下载成功") { Thread.sleep(10); idle() } }
        assertEquals("图片下载成功", (dialog() as TextView).text.toString())
    }

    @Test
    fun backFinishes() {
        b.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }
}
