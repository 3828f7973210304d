package com.norsalix.colorfull.subpage

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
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

@RunWith(RobolectricTestRunner::class)
class ThemeFragmentTest {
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
            val pic = themelist[range.first + 1]
            assertEquals(pic, shadowOf(item.imagePx.drawable).createdFromResId)
            assertEquals(FanggeActivity2::class.java.name, started.component!!.className)
            assertEquals(pic, started.getIntExtra("pic", 0))
            assertEquals(range.map { themelist[it] }, started.getIntegerArrayListExtra("list"))
            assertEquals(1, started.getIntExtra("position", -1))
            assertEquals("theme", started.getStringExtra("theme"))
        }
        val app = RuntimeEnvironment.getApplication()
        val (started, _) = openAndTap(Intent(app, ThemePageActivity::class.java).putExtra("type", "dog"), "猫咖主题")
        assertEquals((0..9).map { themelist[it] }, started.getIntegerArrayListExtra("list"))
        // The theme flag makes FanggeActivity2 scale its pictures (16x16 here) to 80x80.
        Robolectric.buildActivity(FanggeActivity2::class.java, started).setup()
        val bitmap = FanggeActivity2.getBitmap(app, themelist[1])
        assertEquals(80 to 80, bitmap.width to bitmap.height)
    }
}
