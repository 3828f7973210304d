package com.lansadex.module_video_edit

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lansadex.lib_base.utils.PicSelectorActivity
import com.lansadex.module_video_edit.feature.VideoMergeActivity
import com.lansadex.module_video_edit.feature.VideoSpeedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoEditFragmentTest {
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Added with commitNow in the initializer so the binding is ready in every test.
     */
    private val fragment = VideoEditFragment().also {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks the tile, opens the picker screen and answers the device's picker with result. */
    private fun pick(tile: View, result: Intent): Intent {
        tile.performClick()
        val selector = shadowOf(host).nextStartedActivity
        assertEquals(PicSelectorActivity::class.java.name, selector.component!!.className)
        // The picker is built from the launch intent so it sees the extras the tile set.
        val picker = Robolectric.buildActivity(PicSelectorActivity::class.java, selector).setup().get()
        val asked = shadowOf(picker).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, asked.action)
        assertEquals("video/*", asked.type)
        // Delivers the answer as if the system picker had returned it to PicSelectorActivity.
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, result)
        idle()
        // Returned so callers can check the EXTRA_ALLOW_MULTIPLE flag the tile asked for.
        return asked
    }

    @Test
    fun speedTilePicksOneVideoAndOpensSpeedScreen() {
        val asked = pick(fragment.binding.layoutFeature2, Intent().setData(Uri.parse("content://media/video/1")))
        assertFalse(asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(VideoSpeedActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(VideoSpeedActivity::class.java, started).setup().get()
        assertEquals("视频变速", screen.binding.tvName.text.toString())
        assertEquals("content://media/video/1", screen.binding.tvVideos.text.toString())
    }

    private fun videos(count: Int) = Intent().apply {
        // Empty clip label; the second URI is added only when count is greater than 1.
        clipData = ClipData.newRawUri("", Uri.parse("content://media/video/1")).also {
            if (count > 1) it.addItem(ClipData.Item(Uri.parse("content://media/video/2")))
        }
    }

    @Test
    fun mergeTilePicksSeveralAndOpensMergeWithBoth() {
        val asked = pick(fragment.binding.layoutFeature3, videos(2))
        assertEquals(true, asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val started = shadowOf(host).nextStartedActivity
        assertEquals(VideoMergeActivity::class.java.name, started.component!!.className)
        // Both URIs are expected as a JSON array string, in the order they were picked.
        assertEquals("[\"content://media/video/1\",\"content://media/video/2\"]", started.getStringExtra("videoUrl"))
    }

    @Test
    fun mergeWithOneVideoStartsNothing() {
        pick(fragment.binding.layoutFeature3, videos(1))
        // Null means the host started no activity after the single-video answer.
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
