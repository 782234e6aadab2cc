/*
 * Plays a raw audio resource with optional focus and seek.
 */
package com.melrelio.android.shared.media

import androidx.annotation.RawRes

interface AudioPlayer {
    suspend fun start(@RawRes resId: Int, requestFocus: Boolean = false, seekTo: Int? = null)
    fun release()
}
