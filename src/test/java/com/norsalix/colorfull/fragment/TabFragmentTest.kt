/*
 * Shows TabFragment for a category name in a bare activity. Checks that its list has as many items
 * as a fixed slice of ResouceUtil.pics. Tapping position 2 should start FanggeActivity2 with that
 * picture, the whole slice and the position as extras. An unknown name gives an empty list.
 */
package com.norsalix.colorfull.fragment

import android.os.Looper.getMainLooper
import androidx.fragment.app.FragmentActivity
import com.norsalix.colorfull.ui.FanggeActivity2
import com.norsalix.colorfull.util.ResouceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabFragmentTest {
    private fun show(fragment: TabFragment): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().also {
            it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            shadowOf(getMainLooper()).idle()
        }

    @Test
    fun aCategoryShowsItsSliceAndATapOpensThatPicture() {
        val fragment = TabFragment.newInstance("卡通")
        val host = show(fragment)
        // 14..22 is inclusive, so nine pictures.
        val slice = (14..22).map { ResouceUtil.pics[it] }
        assertEquals(slice.size, fragment.binding.rvItem.adapter!!.itemCount)
        // show idles the looper, so the holder at position 2 is laid out.
        fragment.binding.rvItem.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(FanggeActivity2::class.java.name, started.component!!.className)
        // getIntExtra falls back to 0 when the extra is missing, which fails the comparison.
        assertEquals(slice[2], started.getIntExtra("pic", 0))
        assertEquals(slice, started.getIntegerArrayListExtra("list"))
        assertEquals(2, started.getIntExtra("position", -1))

        val unknown = TabFragment.newInstance("未知").also { show(it) }
        assertEquals(0, unknown.binding.rvItem.adapter!!.itemCount)
    }
}
