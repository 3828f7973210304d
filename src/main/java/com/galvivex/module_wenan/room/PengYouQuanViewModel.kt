package com.galvivex.module_wenan.room

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lansadex.lib_base.app.BaseViewModel

/**
 * The copywriting texts shipped in pengyouquan.json beside this class (title to texts, in order).
 * The screens ask from the main thread and are answered there, at once.
 */
class PengYouQuanViewModel : BaseViewModel() {

    fun getAllData(callback: (List<PengYouQuanEntity>) -> Unit) = callback(all)

    fun getData(classfy: String, callback: (List<PengYouQuanEntity>) -> Unit) =
        callback(all.filter { it.classfy == classfy })

    // For the daily sentence, which indexes it by day: every non-blank text once, in file order.
    fun getAllFilterData(callback: (List<PengYouQuanEntity>) -> Unit) =
        callback(all.filter { it.text.isNotBlank() }.distinctBy { it.text })

    companion object {
        private val all: List<PengYouQuanEntity> by lazy {
            val type = object : TypeToken<Map<String, List<String>>>() {}.type
            val texts: Map<String, List<String>> = PengYouQuanViewModel::class.java
                .getResourceAsStream("pengyouquan.json")!!.reader().use { Gson().fromJson(it, type) }
            texts.flatMap { (classfy, list) -> list.map { PengYouQuanEntity(it, classfy) } }
        }
    }
}
