package com.norsalix.colorfull.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norsalix.colorfull.R
import com.norsalix.colorfull.db.PicDatabase
import com.norsalix.colorfull.util.PlayManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FanggeActivity2Test {
    private val r = Color.RED
    private val b = Color.BLUE

    /** Opens FanggeActivity2 on a 3x2 red and blue picture and waits for its grid. */
    private fun open(): FanggeActivity2 {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "pic.png")
        file.outputStream().use {
            Bitmap.createBitmap(intArrayOf(r, r, b, b, r, b), 3, 2, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val intent = Intent(app, FanggeActivity2::class.java).putExtra("path", file.path)
        val activity = Robolectric.buildActivity(FanggeActivity2::class.java, intent).setup().get()
        waitFor { activity.binding.fgList.adapter!!.itemCount > 0 }
        return activity
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun RecyclerView.item(i: Int): TextView {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
        return findViewHolderForAdapterPosition(i)!!.itemView as TextView
    }

    private fun View.color() = (background as ColorDrawable).color

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun colourByNumberFillsRefusesAndRedoes() {
        val a = open()
        val palette = a.binding.colorList
        val grid = a.binding.fgList
        assertEquals(2, palette.adapter!!.itemCount)
        assertEquals(listOf("1" to r, "2" to b), (0..1).map { palette.item(it).text.toString() to palette.item(it).color() })
        assertEquals(6, grid.adapter!!.itemCount)
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals("2", grid.item(2).text)

        palette.item(0).performClick()
        grid.item(0).performClick()
        assertEquals("" to r, grid.item(0).text to grid.item(0).color())
        grid.item(2).performClick()
        assertEquals("2", grid.item(2).text)
        assertTrue(shadowOf(PlayManager.getInstance().soundPool).wasResourcePlayed(R.raw.colorfull_warning))

        a.binding.imageRedo.performClick()
        grid.item(0).performClick()
        assertEquals("1", grid.item(0).text)
    }

    @Test
    fun fillAllFillsEveryCell() {
        val a = open()
        a.binding.imageFull.performClick()
        waitFor { a.window.decorView.findText("确定") != null }
        a.window.decorView.findText("确定")!!.performClick()
        waitFor { a.binding.imageOver.visibility == View.VISIBLE }
        assertEquals(View.GONE, a.binding.colorList.visibility)
        assertEquals(listOf(r, r, b, b, r, b), (0..5).map { a.binding.fgList.item(it).color() })
        assertEquals("", a.binding.fgList.item(3).text)
    }

    @Test
    fun tipDialogTurnsPagesThenCloses() {
        val a = open()
        a.binding.imageTs.performClick()
        waitFor { a.window.decorView.findViewById<View>(R.id.tv_ts) != null }
        val tip = a.window.decorView.findViewById<TextView>(R.id.tv_ts)
        val root = tip.parent as View
        root.performClick()
        assertEquals("根据色块的数字填色，就能得到一幅正确的像素画", tip.text)
        root.performClick()
        assertEquals("当填入的颜色和需要的颜色对不上数字的时候，会发出警告声", tip.text)
        root.performClick()
        waitFor { a.window.decorView.findViewById<View>(R.id.tv_ts) == null }
    }

    @Test
    fun saveWritesPngRecordsWorkAndShowsResult() {
        val a = open()
        a.binding.imageSave.performClick()
        waitFor { a.supportFragmentManager.fragments.any { it is DialogFragment } }
        assertEquals(a.binding.layoutPixle.width, BitmapFactory.decodeFile(a.filepath).width)
        assertEquals(listOf(a.filepath), PicDatabase.getEventDataBase(a)!!.picDao.getAllImage().map { it.pic })
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertNotNull(dialog.requireDialog().window!!.decorView.findText("图片下载成功"))
    }

    @Test
    fun finishSavesToGalleryAndShowsResult() {
        val a = open()
        a.binding.imageOver.performClick()
        waitFor { a.isFinishing }
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(PixleImageActivity::class.java.name, intent.component!!.className)
        assertNotNull(intent.getParcelableExtra<Uri>("uri"))
    }
}
