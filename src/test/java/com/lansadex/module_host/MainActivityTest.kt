/*
 * Builds MainActivity in a field for each test instance. Checks the seven tab titles, and that
 * each tab's fragment, tagged "f" plus its position, is resumed once selected. Clicks are checked
 * by reading the class of the next started activity from the shadow's queue.
 */
package com.lansadex.module_host

import android.os.Looper
import com.lansadex.module_art_creation.ArtCreationActivity
import com.norsalix.colorfull.ui.WorksActivity
import com.norsalix.colorfull.ui.shuzitianse.ShuzitianseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * nextStartedActivity removes the intent it returns, so successive calls read successive
     * launches; a null component fails the !!.
     */
    private fun started() = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun showsSevenTabsPaintFirstAndEveryPageOpens() {
        idle()
        val tabs = activity.binding.tabLayout
        assertEquals(listOf("绘画", "填色", "分类", "主题", "视频", "文案", "每日一句"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f0") is PaintFragment)
        for (position in 0 until tabs.tabCount) {
            tabs.getTabAt(position)!!.select()
            // Idle so the selected page's fragment is created and resumed.
            idle()
            assertTrue(activity.supportFragmentManager.findFragmentByTag("f$position")!!.isResumed)
        }
    }

    @Test
    fun paintImagesOpenDrawingAndColourByNumber() {
        idle()
        val paint = activity.supportFragmentManager.findFragmentByTag("f0") as PaintFragment
        // The clicks run back to back; each started() reads the launch from the click just before
        // it.
        paint.binding.iv1.performClick()
        assertEquals(ArtCreationActivity::class.java.name, started())
        paint.binding.iv2.performClick()
        assertEquals(ShuzitianseActivity::class.java.name, started())
    }

    @Test
    fun myWorksOpensTheWorksList() {
        activity.binding.tvWorks.performClick()
        assertEquals(WorksActivity::class.java.name, started())
    }
}
