/*
 * Sets up DialogX dialogs and MMKVUtils storage once at process start, before any activity runs.
 */
package com.lansadex.baseproject

import android.app.Application
import com.kongzue.dialogx.DialogX
import com.lansadex.lib_base.utils.MMKVUtils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        DialogX.init(this)
        MMKVUtils.init(this)
    }
}
