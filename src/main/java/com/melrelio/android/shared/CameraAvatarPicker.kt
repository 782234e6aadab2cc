/*
 * Has the camera write a photo into a new cache file and turns that file into a local Avatar.
 * startCameraPicker keeps the file's content URI in capturedFileUri, and resolveActivityResult on
 * the same instance reads it back, so the two calls pair up through request code 436.
 */
package com.melrelio.android.shared

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.melrelio.android.extensions.createTempFileIn
import com.melrelio.android.screen.common.view.avatar.Avatar
import com.melrelio.tools.logger.Logger

class CameraAvatarPicker(private val bitmapDecoder: BitmapDecoder) {

    private var capturedFileUri: Uri? = null

    fun startCameraPicker(fragment: Fragment) {
        val tempFileUri: Uri = FileProvider.getUriForFile(
            fragment.requireContext(),
            "com.melrelio.android.fileprovider",
            createTempFileIn(
                fragment.requireContext().externalCacheDir!!
            )
        )
        capturedFileUri = tempFileUri
        Logger.instance.d("cameraPicker - tempFileUri: $tempFileUri", null)
        val openCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            resolveActivity(fragment.requireActivity().packageManager)
            // EXTRA_OUTPUT makes the camera write the image to this URI instead of returning it in
            // the result.
            putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri)
        }
        fragment.startActivityForResult(openCameraIntent, 436)
    }

    fun resolveActivityResult(requestCode: Int, resultCode: Int, context: Context): Avatar? {
        if (requestCode == 436 && resultCode == Activity.RESULT_OK) {
            // A matching result with no stored URI throws rather than returning null.
            val tempUri = capturedFileUri ?: throw IllegalArgumentException("tempUri can't be null")
            val (fileUri, fileInfo) = fileInfo(context, tempUri, bitmapDecoder)
            // The URI is cleared only after fileInfo returns, so a throw there leaves it set.
            capturedFileUri = null
            return Avatar.LocalSource(fileUri, fileInfo)
        }
        return null
    }
}
