package com.norsalix.colorfull.subpage

import android.os.Looper.getMainLooper
import androidx.recyclerview.widget.GridLayoutManager
import com.norsalix.colorfull.db.MyImageBean
import com.norsalix.colorfull.db.PicDatabase
import com.norsalix.colorfull.ui.WorksActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorksActivityTest {
    @Test
    fun listsTheRecordedWorksInTwoColumnsAndBackCloses() {
        val dao = PicDatabase.getEventDataBase(RuntimeEnvironment.getApplication())!!.picDao
        dao.insert(MyImageBean(pic = "work1.png"))
        dao.insert(MyImageBean(pic = "work2.png"))
        val activity = Robolectric.buildActivity(WorksActivity::class.java).setup().get()
        shadowOf(getMainLooper()).idle()
        val rv = activity.binding.rvItem
        assertEquals(2, (rv.layoutManager as GridLayoutManager).spanCount)
        assertTrue(dao.getAllImage().map { it.pic }.containsAll(listOf("work1.png", "work2.png")))
        assertEquals(dao.getAllImage().size, rv.adapter!!.itemCount)
        activity.binding.ivback.performClick()
        assertTrue(activity.isFinishing)
    }
}
