/*
 * Decodes an image stream into a Bitmap and rotates it upright by the EXIF orientation read from a
 * separate stream, since each read consumes its stream. Only the three plain rotation tags cause a
 * rotation.
 */
package com.melrelio.android.shared

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.melrelio.tools.logger.Logger
import java.io.InputStream

class BitmapDecoder {

    fun decodeFromStream(origin: InputStream, exifInputStream: InputStream): Bitmap {
        var bitmap = BitmapFactory.decodeStream(origin)
        val ei = ExifInterface(exifInputStream)
        val exifAttribute = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        // Mirrored tags, NORMAL and a missing tag all give 0, so the bitmap stays as decoded.
        val rotate: Float = when (exifAttribute) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        Logger.instance.d("exifAttribute value=$exifAttribute; original bitmap: $bitmap", null)
        if (rotate != 0f) {
            // For 90 or 270 degrees, createBitmap swaps width and height, so a 4000x3000 image
            // tagged ROTATE_90 comes back as 3000x4000.
            val matrix = Matrix().apply { postRotate(rotate) }
            // The rotated copy replaces the original, which is recycled
            bitmap = Bitmap
                .createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                .apply { bitmap.recycle() }
        }
        return bitmap
    }
}
