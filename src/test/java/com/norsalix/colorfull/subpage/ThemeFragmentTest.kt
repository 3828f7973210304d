/*
 * For each of the five theme images on ThemeFragment, a tap yields an intent. That intent opens
 * ThemePageActivity, whose title is checked and whose second item is tapped. The resulting
 * FanggeActivity2 intent is checked for its extras and then launched by colourTheme. colourTheme
 * compares the palette and grid with the art's own pixels and fills one cell of each colour. A
 * final run checks the fallback for an unrecognised type.
 */
package com.norsalix.colorfull.subpage

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lansadex.lib_base.adapter.binding.BaseBindingHolder
import com.norsalix.colorfull.databinding.ActivityThemeBinding
import com.norsalix.colorfull.databinding.ModulePixelColorfullXukunItemPicBinding
import com.norsalix.colorfull.ui.FanggeActivity2
import com.norsalix.colorfull.util.ResouceUtil.themelist
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeFragmentTest {
    /**
     * Each call builds a new host and fragment, so the five taps share nothing.
     */
    private fun tap(image: (ActivityThemeBinding) -> View): Intent {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ThemeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        image(fragment.binding).performClick()
        return shadowOf(host).nextStartedActivity
    }

    /** Opens the theme page, checks its title and taps its second picture. */
    private fun openAndTap(intent: Intent, title: String): Pair<Intent, ModulePixelColorfullXukunItemPicBinding> {
        val page = Robolectric.buildActivity(ThemePageActivity::class.java, intent).setup().get()
        shadowOf(getMainLooper()).idle()
        assertEquals(title, page.binding.tvTitle.text.toString())
        @Suppress("UNCHECKED_CAST")
        val holder = page.binding.rvItem.findViewHolderForAdapterPosition(1) as BaseBindingHolder<ModulePixelColorfullXukunItemPicBinding>
        holder.itemView.performClick()
        return shadowOf(page).nextStartedActivity to holder.binding
    }

    /**
     * Opens the colouring screen as the tap did: its palette has one number per colour of the art,
     * each shown cell carries its colour's number, and a cell of each number fills with its colour.
     */
    private fun colourTheme(started: Intent, pic: Int) {
        val a = Robolectric.buildActivity(FanggeActivity2::class.java, started).setup().get()
        val grid = a.binding.fgList
        // Up to 500 rounds, each advancing the looper 20 ms and sleeping 10 ms, until the grid has
        // children.
        repeat(500) { if (grid.childCount == 0) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)).also { Thread.sleep(10) } }
        fun cell(i: Int) = grid.findViewHolderForAdapterPosition(i)!!.itemView as TextView
        val art = BitmapFactory.decodeResource(a.resources, pic)
        // Pixel index it maps to x = it % width and y = it / width; the palette size must equal
        // the number of distinct ARGB values.
        assertEquals(IntArray(art.width * art.height) { art.getPixel(it % art.width, it / art.width) }.distinct().size, a.binding.colorList.adapter!!.itemCount)
        // The art is 80x80 in 4x4 blocks of one colour; the screen reads it back as 20x20 cells.
        val cells = (0 until 400).map { art.getPixel(it % 20 * 4, it / 20 * 4) }
        // Colours keep first-seen order, row by row, and a cell's number is its colour's index
        // plus one.
        val colours = cells.distinct()
        // Only laid-out children are checked.
        val shown = (0 until grid.childCount).map { grid.getChildAdapterPosition(grid.getChildAt(it)) }
        shown.forEach { assertEquals((colours.indexOf(cells[it]) + 1).toString(), cell(it).text) }
        colours.indices.forEach { n ->
            val i = shown.first { cells[it] == colours[n] }
            // Palette child n is taken to hold colour n, matching that numbering.
            a.binding.colorList.getChildAt(n).performClick()
            cell(i).performClick()
            // Advances the looper 500 ms so delayed work after the tap runs.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500))
            val swatch = a.binding.colorList.getChildAt(n).background as ColorDrawable
            // A filled cell loses its number and takes the swatch's colour.
            assertEquals("" to swatch.color, cell(i).text to (cell(i).background as ColorDrawable).color)
        }
    }

    @Test
    fun eachThemeOpensItsSliceAndATapOpensThatPicture() {
        listOf(
            Triple(ActivityThemeBinding::ivOne, "猫咖主题", 0..9),
            Triple(ActivityThemeBinding::ivTwo, "像素人物主题", 10..20),
            Triple(ActivityThemeBinding::ivThree, "动漫风格年主题", 21..37),
            Triple(ActivityThemeBinding::ivFour, "可爱卡通主题", 38..46),
            Triple(ActivityThemeBinding::ivFive, "简约像素主题", 47..62)
        ).forEach { (image, title, range) ->
            val (started, item) = openAndTap(tap(image), title)
            // The tapped item is the second picture of the range.
            val pic = themelist[range.first + 1]
            assertEquals(pic, shadowOf(item.imagePx.drawable).createdFromResId)
            assertEquals(FanggeActivity2::class.java.name, started.component!!.className)
            assertEquals(pic, started.getIntExtra("pic", 0))
            assertEquals(range.map { themelist[it] }, started.getIntegerArrayListExtra("list"))
            assertEquals(1, started.getIntExtra("position", -1))
            assertEquals("theme", started.getStringExtra("theme"))
            colourTheme(started, pic)
        }
        val app = RuntimeEnvironment.getApplication()
        // An intent with type "dog" is expected to fall back to the first theme's title and range
        // 0..9.
        val (started, _) = openAndTap(Intent(app, ThemePageActivity::class.java).putExtra("type", "dog"), "猫咖主题")
        assertEquals((0..9).map { themelist[it] }, started.getIntegerArrayListExtra("list"))
    }
}
