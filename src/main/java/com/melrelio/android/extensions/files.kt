package com.melrelio.android.extensions

import java.io.File

/**
 * A new empty image file in dir, for a camera to write to.
 */
fun createTempFileIn(dir: File): File = File.createTempFile("IMG_", ".jpg", dir)
