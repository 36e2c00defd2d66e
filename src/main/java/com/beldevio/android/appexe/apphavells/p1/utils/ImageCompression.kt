package com.beldevio.android.appexe.apphavells.p1.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

private const val MAX_IMAGE_SIDE = 1280
private const val JPEG_QUALITY = 80

/**
 * Re-encodes the image behind [uri] as a JPEG whose longer side is under twice [MAX_IMAGE_SIDE].
 * With [shouldOverride] the result replaces the file at [path] (a camera capture); otherwise it
 * goes to a new JPEG file in the app's DCIM files folder. Returns the path of the file written, or
 * [path] when the image cannot be decoded.
 */
suspend fun Context.compressImageFile(path: String, shouldOverride: Boolean = true, uri: Uri): String =
    withContext(Dispatchers.IO) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_IMAGE_SIDE) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: return@withContext path
        val target = if (shouldOverride) File(path)
            else File.createTempFile("IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_DCIM) ?: cacheDir)
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        bitmap.recycle()
        target.absolutePath
    }
