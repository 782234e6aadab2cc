/*
 * Opens the system document picker for a local image with request code 435 and turns the returned
 * URI into a local Avatar. Unlike the camera picker, it keeps no state, because the URI comes from
 * the result intent.
 */
package com.melrelio.android.shared

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.melrelio.android.screen.common.view.avatar.Avatar

class GalleryAvatarPicker(private val bitmapDecoder: BitmapDecoder) {

    fun startGalleryPicker(fragment: Fragment) {
        val capturedImageIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .apply {
                type = "image/*"
                putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                // Assigning flags replaces any existing flags with just the read grant.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                addCategory(Intent.CATEGORY_OPENABLE)
            }
        fragment.startActivityForResult(capturedImageIntent, 435)
    }

    fun resolveActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        context: Context
    ): Avatar? {
        // A null intent or missing data gives null, as does any other request code or result.
        val tempUri = intent?.data
        if (requestCode == 435 && resultCode == Activity.RESULT_OK && tempUri != null) {
            val (fileUri, fileInfo) = fileInfo(context, tempUri, bitmapDecoder)
            return Avatar.LocalSource(fileUri, fileInfo)
        }
        return null
    }
}
