/*
 * Keeps two fixed lists of mipmap resource ids for the colouring pages: pics with 107 pictures and
 * themelist with 63. Both are read-only lists, built together the first time the object is used,
 * and nothing here changes them. A picture is found by its index, so its place in the list matters
 * as much as its id. Each entry is a plain Int, small enough to hand between screens in an Intent
 * extra instead of the decoded image.
 */
package com.norsalix.colorfull.util

import com.norsalix.colorfull.R

/**
 * The colour-by-number pictures (raster mipmaps, decoded pixel by pixel). pics is grouped by
 * category in the index ranges TabFragment and ShuzitiansePage use; themelist by theme in the
 * ranges ThemePageActivity uses.
 */
object ResouceUtil {
    /**
     * Holds 107 ids, 001 to 107 in order. Inserting or removing an entry shifts every later index
     * by one, which moves the edge of each category range read elsewhere and changes which picture
     * any index passed between screens points at; new pictures belong at the end unless every
     * later range is moved too.
     */
    val pics = listOf(
        R.mipmap.colorfull_pic_001, R.mipmap.colorfull_pic_002, R.mipmap.colorfull_pic_003, R.mipmap.colorfull_pic_004,
        R.mipmap.colorfull_pic_005, R.mipmap.colorfull_pic_006, R.mipmap.colorfull_pic_007, R.mipmap.colorfull_pic_008,
        R.mipmap.colorfull_pic_009, R.mipmap.colorfull_pic_010, R.mipmap.colorfull_pic_011, R.mipmap.colorfull_pic_012,
        R.mipmap.colorfull_pic_013, R.mipmap.colorfull_pic_014, R.mipmap.colorfull_pic_015, R.mipmap.colorfull_pic_016,
        R.mipmap.colorfull_pic_017, R.mipmap.colorfull_pic_018, R.mipmap.colorfull_pic_019, R.mipmap.colorfull_pic_020,
        R.mipmap.colorfull_pic_021, R.mipmap.colorfull_pic_022, R.mipmap.colorfull_pic_023, R.mipmap.colorfull_pic_024,
        R.mipmap.colorfull_pic_025, R.mipmap.colorfull_pic_026, R.mipmap.colorfull_pic_027, R.mipmap.colorfull_pic_028,
        R.mipmap.colorfull_pic_029, R.mipmap.colorfull_pic_030, R.mipmap.colorfull_pic_031, R.mipmap.colorfull_pic_032,
        R.mipmap.colorfull_pic_033, R.mipmap.colorfull_pic_034, R.mipmap.colorfull_pic_035, R.mipmap.colorfull_pic_036,
        R.mipmap.colorfull_pic_037, R.mipmap.colorfull_pic_038, R.mipmap.colorfull_pic_039, R.mipmap.colorfull_pic_040,
        R.mipmap.colorfull_pic_041, R.mipmap.colorfull_pic_042, R.mipmap.colorfull_pic_043, R.mipmap.colorfull_pic_044,
        R.mipmap.colorfull_pic_045, R.mipmap.colorfull_pic_046, R.mipmap.colorfull_pic_047, R.mipmap.colorfull_pic_048,
        R.mipmap.colorfull_pic_049, R.mipmap.colorfull_pic_050, R.mipmap.colorfull_pic_051, R.mipmap.colorfull_pic_052,
        R.mipmap.colorfull_pic_053, R.mipmap.colorfull_pic_054, R.mipmap.colorfull_pic_055, R.mipmap.colorfull_pic_056,
        R.mipmap.colorfull_pic_057, R.mipmap.colorfull_pic_058, R.mipmap.colorfull_pic_059, R.mipmap.colorfull_pic_060,
        R.mipmap.colorfull_pic_061, R.mipmap.colorfull_pic_062, R.mipmap.colorfull_pic_063, R.mipmap.colorfull_pic_064,
        R.mipmap.colorfull_pic_065, R.mipmap.colorfull_pic_066, R.mipmap.colorfull_pic_067, R.mipmap.colorfull_pic_068,
        R.mipmap.colorfull_pic_069, R.mipmap.colorfull_pic_070, R.mipmap.colorfull_pic_071, R.mipmap.colorfull_pic_072,
        R.mipmap.colorfull_pic_073, R.mipmap.colorfull_pic_074, R.mipmap.colorfull_pic_075, R.mipmap.colorfull_pic_076,
        R.mipmap.colorfull_pic_077, R.mipmap.colorfull_pic_078, R.mipmap.colorfull_pic_079, R.mipmap.colorfull_pic_080,
        R.mipmap.colorfull_pic_081, R.mipmap.colorfull_pic_082, R.mipmap.colorfull_pic_083, R.mipmap.colorfull_pic_084,
        R.mipmap.colorfull_pic_085, R.mipmap.colorfull_pic_086, R.mipmap.colorfull_pic_087, R.mipmap.colorfull_pic_088,
        R.mipmap.colorfull_pic_089, R.mipmap.colorfull_pic_090, R.mipmap.colorfull_pic_091, R.mipmap.colorfull_pic_092,
        R.mipmap.colorfull_pic_093, R.mipmap.colorfull_pic_094, R.mipmap.colorfull_pic_095, R.mipmap.colorfull_pic_096,
        R.mipmap.colorfull_pic_097, R.mipmap.colorfull_pic_098, R.mipmap.colorfull_pic_099, R.mipmap.colorfull_pic_100,
        R.mipmap.colorfull_pic_101, R.mipmap.colorfull_pic_102, R.mipmap.colorfull_pic_103, R.mipmap.colorfull_pic_104,
        R.mipmap.colorfull_pic_105, R.mipmap.colorfull_pic_106, R.mipmap.colorfull_pic_107
    )

    /**
     * Holds 63 theme images, 01 to 63. The same rule holds as for pics: theme ranges go by index,
     * so a new image belongs at the end unless every range after it is moved as well. This list is
     * separate from pics, so an index into one means nothing in the other.
     */
    val themelist = listOf(
        R.mipmap.colorfull_theme_01, R.mipmap.colorfull_theme_02, R.mipmap.colorfull_theme_03, R.mipmap.colorfull_theme_04,
        R.mipmap.colorfull_theme_05, R.mipmap.colorfull_theme_06, R.mipmap.colorfull_theme_07, R.mipmap.colorfull_theme_08,
        R.mipmap.colorfull_theme_09, R.mipmap.colorfull_theme_10, R.mipmap.colorfull_theme_11, R.mipmap.colorfull_theme_12,
        R.mipmap.colorfull_theme_13, R.mipmap.colorfull_theme_14, R.mipmap.colorfull_theme_15, R.mipmap.colorfull_theme_16,
        R.mipmap.colorfull_theme_17, R.mipmap.colorfull_theme_18, R.mipmap.colorfull_theme_19, R.mipmap.colorfull_theme_20,
        R.mipmap.colorfull_theme_21, R.mipmap.colorfull_theme_22, R.mipmap.colorfull_theme_23, R.mipmap.colorfull_theme_24,
        R.mipmap.colorfull_theme_25, R.mipmap.colorfull_theme_26, R.mipmap.colorfull_theme_27, R.mipmap.colorfull_theme_28,
        R.mipmap.colorfull_theme_29, R.mipmap.colorfull_theme_30, R.mipmap.colorfull_theme_31, R.mipmap.colorfull_theme_32,
        R.mipmap.colorfull_theme_33, R.mipmap.colorfull_theme_34, R.mipmap.colorfull_theme_35, R.mipmap.colorfull_theme_36,
        R.mipmap.colorfull_theme_37, R.mipmap.colorfull_theme_38, R.mipmap.colorfull_theme_39, R.mipmap.colorfull_theme_40,
        R.mipmap.colorfull_theme_41, R.mipmap.colorfull_theme_42, R.mipmap.colorfull_theme_43, R.mipmap.colorfull_theme_44,
        R.mipmap.colorfull_theme_45, R.mipmap.colorfull_theme_46, R.mipmap.colorfull_theme_47, R.mipmap.colorfull_theme_48,
        R.mipmap.colorfull_theme_49, R.mipmap.colorfull_theme_50, R.mipmap.colorfull_theme_51, R.mipmap.colorfull_theme_52,
        R.mipmap.colorfull_theme_53, R.mipmap.colorfull_theme_54, R.mipmap.colorfull_theme_55, R.mipmap.colorfull_theme_56,
        R.mipmap.colorfull_theme_57, R.mipmap.colorfull_theme_58, R.mipmap.colorfull_theme_59, R.mipmap.colorfull_theme_60,
        R.mipmap.colorfull_theme_61, R.mipmap.colorfull_theme_62, R.mipmap.colorfull_theme_63
    )
}
