package com.melrelio.android.shared

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.melrelio.domain.FileInfo
import java.io.File

/**
 * Decodes the picked image upright and saves it as a JPEG in the cache, for the avatar upload:
 * returns the saved file's Uri and its FileInfo.
 */
internal fun fileInfo(context: Context, uri: Uri, bitmapDecoder: BitmapDecoder): Pair<Uri, FileInfo> {
    val resolver = context.contentResolver
    val bitmap = resolver.openInputStream(uri)!!.use { origin ->
        resolver.openInputStream(uri)!!.use { exif -> bitmapDecoder.decodeFromStream(origin, exif) }
    }
    val file = File.createTempFile("avatar_", ".jpg", context.cacheDir)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    bitmap.recycle()
    return Uri.fromFile(file) to FileInfo(file.path, file.length(), "image/jpeg")
}
