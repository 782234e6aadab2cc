/*
 * Decodes an image stream into a Bitmap and rotates it upright using the EXIF orientation tag read
 * from a second stream over the same image. Two streams are needed because BitmapFactory consumes
 * the first, and ExifInterface must read its own.
 */
package com.melrelio.data.shared

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import com.melrelio.domain.Logger
import java.io.InputStream

class BitmapDecoder {
    fun decodeFromStream(
        origin: InputStream,
        exifInputStream: InputStream
    ): Bitmap {
        var bitmap = BitmapFactory.decodeStream(origin)

        val exifAttribute = ExifInterface(exifInputStream).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )
        // Only the three pure rotations are handled; mirrored, transposed or missing orientations
        // fall to 0f and leave the bitmap as decoded.
        val rotateAngle = when (exifAttribute) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        Logger.instance.d("exifAttribute value=$exifAttribute; original bitmap: $bitmap", null)

        if (rotateAngle != 0f) {
            val matrix = Matrix().apply { postRotate(rotateAngle) }
            // The also block runs before the assignment, so it recycles the original bitmap once
            // the rotated copy exists. For example, ORIENTATION_ROTATE_90 on a 4000x3000 image
            // yields a 3000x4000 bitmap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                .also { bitmap.recycle() }
        }
        return bitmap
    }
}
