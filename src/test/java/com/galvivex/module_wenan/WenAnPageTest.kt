/*
 * Runs WenAnMainFragment in a bare AppCompatActivity under Robolectric, with the clock set to
 * 09:00 on a given date before each open. The helpers bind every adapter item to read its views
 * and take the expected texts from PengYouQuanViewModel.getData for a title. Tests that open the
 * fragment more than once depend on what the fragment keeps between opens: which block of texts
 * appears follows from earlier opens and the dates they were made on.
 */
package com.galvivex.module_wenan

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.galvivex.module_wenan.databinding.ModuleWenanItemWenan2Binding
import com.galvivex.module_wenan.room.PengYouQuanEntity
import com.galvivex.module_wenan.room.PengYouQuanViewModel
import com.galvivex.module_wenan.ui.WenAnMainFragment
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

// The fragment is instrumented so that its System.currentTimeMillis() reads Robolectric's clock,
// which each test sets to "today".
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galvivex.module_wenan.ui.WenAnMainFragment"])
class WenAnPageTest {
    /**
     * Parses in the default locale and time zone; the !! fails the test on a malformed date.
     */
    private fun today(date: String) = SystemClock.setCurrentTimeMillis(
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("$date 09:00")!!.time)

    private fun open(): WenAnMainFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return WenAnMainFragment().also {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
            // Idling runs the work the fragment posts on the main looper, so the date and list are
            // filled before any assertion.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun rows(fragment: WenAnMainFragment): List<ModuleWenanItemWenan2Binding> {
        val rv = fragment.binding.rvContent
        val adapter = rv.adapter as BindingRvAdapter<PengYouQuanEntity, ModuleWenanItemWenan2Binding>
        // Each position is bound into a new holder of view type 0 instead of being read from
        // laid-out children, so items off screen count too; these rows stay detached from the
        // list.
        return (0 until adapter.itemCount).map { adapter.createViewHolder(rv, 0).apply { adapter.bindViewHolder(this, it) }.binding }
    }

    private fun texts(fragment: WenAnMainFragment) = rows(fragment).map { it.tvContent.text.toString() }

    private fun data(title: String): List<String> {
        var list = emptyList<String>()
        // This works only if getData runs its callback before it returns; a later callback would
        // leave the list empty.
        PengYouQuanViewModel().getData(title) { entities -> list = entities.map { it.text } }
        return list
    }

    @Test
    fun newDayShowsTheNextPageOfMorningTextsUnderTodaysDate() {
        today("2025-06-08")
        val page = open()
        assertEquals("2025.06.08", page.binding.tvDate.text.toString())
        // The first open on a day expects the second block of ten, items 10 to 19.
        assertEquals(data("早安心语").subList(10, 20), texts(page))
        assertTrue(rows(page).all { it.tvTitle.text.toString() == "早安心语" })
    }

    @Test
    fun sameDayShowsTheSamePageAgain() {
        today("2025-06-08")
        val first = texts(open())
        assertEquals(first, texts(open()))
    }

    @Test
    fun pageNearTheEndShowsTheRestAndWrapsToTheFirstPage() {
        today("2025-06-08")
        open()
        today("2025-06-09")
        // After the first open showed items 10 to 19, the next day is expected to show items 20 to
        // 24, and a further open on that same day items 0 to 9.
        assertEquals(data("早安心语").subList(20, 25), texts(open()))
        assertEquals(data("早安心语").subList(0, 10), texts(open()))
    }

    @Test
    fun choosingAnotherTabShowsThatTitlesTexts() {
        today("2025-06-08")
        val page = open()
        page.binding.tabLayout.getTabAt(1)!!.select()
        // Idle so the reload for the chosen tab reaches the adapter.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.binding.tabLayout.getTabAt(1)!!.customView!!.isSelected)
        assertEquals(data("晚安心语").subList(10, 20), texts(page))
        assertTrue(rows(page).all { it.tvTitle.text.toString() == "晚安心语" })
    }

    @Test
    fun copyPutsTheItemsTextOnTheClipboard() {
        today("2025-06-08")
        val row = rows(open())[3]
        row.tvCopy.performClick()
        val clipboard = row.root.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(row.tvContent.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun featuredTextIsChosenOnceADayAndKept() {
        today("2025-06-08")
        val featured = open().binding.tvWenAn.text.toString()
        assertTrue(featured in listOf("早安心语", "晚安心语", "毒鸡汤", "彩虹屁").flatMap { data(it) })
        assertEquals(featured, open().binding.tvWenAn.text.toString())
    }
}
