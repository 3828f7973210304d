package com.norsalix.colorfull.util

import android.content.Context
import android.media.SoundPool
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.norsalix.colorfull.R

/**
 * Plays the short warning given when a cell is tapped with a colour it does not take.
 */
class PlayManager private constructor() {

    var soundPool: SoundPool? = null
        private set
    private var warningId = 0

    /**
     * Loads the warning for context; it is released when owner is destroyed.
     */
    fun setContext(context: Context, owner: LifecycleOwner) {
        release()
        val pool = SoundPool.Builder().setMaxStreams(1).build()
        warningId = pool.load(context, R.raw.colorfull_warning, 1)
        soundPool = pool
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (soundPool === pool) release()
            }
        })
    }

    fun playWarning() {
        soundPool?.play(warningId, 1f, 1f, 1, 0, 1f)
    }

    private fun release() {
        soundPool?.release()
        soundPool = null
    }

    companion object {
        private val manager by lazy { PlayManager() }

        fun getInstance() = manager
    }
}
