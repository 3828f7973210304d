/*
 * Checks the generated binding for the layout both ways. Inflate gives a root that holds the
 * TextView with the expected id, and bind on a view without that id throws a NullPointerException
 * that names it.
 */
package com.lansadex.baseproject

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lansadex.baseproject.databinding.CommanlingygspcomSolnomexYgspZonhux23ActivityCelxyc2Binding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflateFindsTheTextView() {
        val binding = CommanlingygspcomSolnomexYgspZonhux23ActivityCelxyc2Binding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.tv_text_xflzxr, binding.tvText.id)
        assertTrue(binding.root.indexOfChild(binding.tvText) >= 0)
    }

    @Test
    fun bindWithoutTheIdNamesIt() {
        try {
            CommanlingygspcomSolnomexYgspZonhux23ActivityCelxyc2Binding.bind(LinearLayout(context))
            // fail throws AssertionError, which the catch does not take, so a bind that returns
            // normally fails the test.
            fail()
        } catch (e: NullPointerException) {
            assertTrue(e.message, e.message!!.endsWith("id/tv_text_xflzxr"))
        }
    }
}
