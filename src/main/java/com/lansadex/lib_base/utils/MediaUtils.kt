/*
 * Saves bitmaps into the shared Pictures collection. insertPng does the MediaStore work and throws
 * on any failure, and saveBitmap catches that so callers get a single result callback.
 */
package com.lansadex.lib_base.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

object MediaUtils {

    /**
     * Writes source as a PNG into the device's Pictures through MediaStore, then reports whether
     * it worked and the new image's Uri (null on failure). The callback runs on the calling thread.
     */
    fun saveBitmap(context: Context, source: Bitmap, callback: (result: Boolean, uri: Uri?) -> Unit) {
        val uri = try {
            insertPng(context, source)
        } catch (e: Exception) {
            null
        }
        callback(uri != null, uri)
    }

    private fun insertPng(context: Context, source: Bitmap): Uri {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            // The file is named after the current time in milliseconds.
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                // IS_PENDING hides the new entry from other apps until its bytes are written; it
                // is set back to 0 further down.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IllegalStateException("MediaStore insert failed")
        try {
            val written = resolver.openOutputStream(uri)?.use {
                source.compress(Bitmap.CompressFormat.PNG, 100, it)
            } ?: false
            check(written) { "PNG not written" }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver.update(uri, ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) }, null, null)
            }
            return uri
        } catch (e: Exception) {
            // The half-made entry is deleted so no empty image stays behind, then the exception
            // goes on to saveBitmap.
            resolver.delete(uri, null, null)
            throw e
        }
    }
}
