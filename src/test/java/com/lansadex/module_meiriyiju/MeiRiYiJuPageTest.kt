/*
 * Sets the clock to 09:00 on a fixed date and shows MeiRiYiJuFragment in a bare activity. Then
 * checks that the cover is one of sixteen mipmaps and that the date and word match that day.
 */
package com.lansadex.module_meiriyiju

import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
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

// The fragment is instrumented so that its System.currentTimeMillis() reads Robolectric's clock.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.lansadex.module_meiriyiju.MeiRiYiJuFragment"])
class MeiRiYiJuPageTest {
    @Test
    fun showsACoverTodaysDateAndTheTextForTheDaysSinceTheStart() {
        // 2025-09-01 is 110 days after 2025-05-14; 110 mod 100 texts picks the 11th morning text.
        SystemClock.setCurrentTimeMillis(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("2025-09-01 09:00")!!.time)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = MeiRiYiJuFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Idle so the work posted by the fragment fills the views first.
        shadowOf(Looper.getMainLooper()).idle()

        // Builds the names pic_001 to pic_016; getIdentifier gives 0 for a name with no resource.
        val covers = (1..16).map { activity.resources.getIdentifier("pic_%03d".format(it), "mipmap", activity.packageName) }
        // createdFromResId is the resource id the drawable was loaded from.
        assertTrue(shadowOf(page.binding.ivCover.drawable).createdFromResId in covers)
        assertEquals("2025年09月01日", page.binding.tvDate.text.toString())
        assertEquals("清晨的鸟叫声，是最好的闹钟。", page.binding.tvWord.text.toString())
    }
}
