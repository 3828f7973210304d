/*
 * Gets its builder through the static pending field, which is set just before it starts. It
 * launches the system content picker once, passes on the result and finishes after the first
 * answer.
 */
package com.lansadex.lib_base.utils

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/** Opens the device's picker for the pending PicSelector.Build and hands it the answer. */
class PicSelectorActivity : ComponentActivity() {

    /**
     * Captured when the activity is constructed, so a later builder placed in pending does not
     * affect this instance.
     */
    private val build = pending

    private val pickOne = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) build?.resultListener?.invoke(uri.toString())
        done()
    }

    private val pickMany = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        val build = build
        // Example: with minNum 1 and maxNum 3, a pick of 0 or 4 items finishes without calling the
        // listener.
        if (build != null && uris.size in build.minNum..build.maxNum) {
            build.resultsListener?.invoke(uris.map { it.toString() })
        }
        done()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val build = build ?: return finish()
        // A recreated activity still has its picker open and receives its result through the
        // callbacks above; launching again would open a second picker.
        if (savedInstanceState != null) return
        if (build.singleMode) pickOne.launch(build.type.mimeType) else pickMany.launch(build.type.mimeType)
    }

    private fun done() {
        // Clearing pending lets the builder and its lambdas be garbage collected.
        pending = null
        finish()
    }

    companion object {
        // The builder holds lambdas, which an Intent cannot carry.
        var pending: PicSelector.Build? = null
    }
}
