package com.norsalix.colorfull.ui

import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.norsalix.colorfull.ui.shuzitianse.ShuzitianseActivity
import com.norsalix.colorfull.ui.shuzitianse.ShuzitianseFragment
import com.norsalix.colorfull.ui.shuzitianse.ShuzitiansePage
import com.norsalix.colorfull.util.ResouceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShuzitianseTest {

    @Test
    fun catalogueShowsCategoriesAndOpensPictures() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ShuzitianseFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(getMainLooper()).idle()
        val tabs = fragment.binding.tabLayout
        val titles = (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text }
        assertEquals(listOf("推荐", "卡通", "可爱", "人物", "日常", "圣诞", "时尚", "食物", "艺术", "游戏"), titles)

        tabs.getTabAt(1)!!.select()
        shadowOf(getMainLooper()).idle()
        val page = fragment.childFragmentManager.findFragmentByTag("f1") as ShuzitiansePage
        assertEquals(9, page.binding.rv.adapter!!.itemCount)
        page.binding.rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(FanggeActivity2::class.java.name, intent.component!!.className)
        assertEquals(ResouceUtil.pics[16], intent.getIntExtra("pic", 0))
        assertEquals(ResouceUtil.pics.subList(14, 23), intent.getIntegerArrayListExtra("list"))
        assertEquals(2, intent.getIntExtra("position", -1))

        fragment.binding.more.performClick()
        assertEquals(ShuzitianseActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        val more = Robolectric.buildActivity(ShuzitianseActivity::class.java).setup().get()
        assertEquals(10, more.binding.tabLayout.tabCount)
    }
}
