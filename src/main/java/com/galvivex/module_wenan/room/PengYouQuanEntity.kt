package com.galvivex.module_wenan.room

/**
 * One copywriting text; classfy is its title (早安心语, 晚安心语, 毒鸡汤 or 彩虹屁).
 */
data class PengYouQuanEntity(val text: String, val classfy: String)
