package com.norsalix.colorfull.util

import android.graphics.Bitmap
import android.graphics.Color

object PixUtil {

    /**
     * Width of the bitmap read last: the number of grid columns for its pixels.
     */
    var width = 0
        private set

    /**
     * Every pixel's colour, row by row.
     */
    fun getPixColorByBitmap(bitmap: Bitmap): List<Int> {
        width = bitmap.width
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.toList()
    }

    /**
     * For every pixel, the light grey an unfilled cell shows: its brightness squeezed into 170..255
     * so the number on it stays readable.
     */
    fun getColorByBitmap(bitmap: Bitmap): List<Int> = getPixColorByBitmap(bitmap).map {
        val grey = 170 + (Color.red(it) * 299 + Color.green(it) * 587 + Color.blue(it) * 114) / 3000
        Color.rgb(grey, grey, grey)
    }
}
