/*
 * Supplies the focus handling for BaseAudioPlayer on API 26 and above, using one AudioFocusRequest
 * built at construction.
 */
package com.melrelio.android.shared.media

import android.app.Application
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
class AudioPlayerOreo(app: Application) : BaseAudioPlayer(app) {
    /**
     * The same instance must be passed to abandonAudioFocusRequest as to requestAudioFocus, so it
     * is kept for the player's lifetime.
     */
    var audioFocusRequest: AudioFocusRequest

    init {
        audioFocusRequest = AudioFocusRequest
            .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            .build()
    }

    override fun requestAudioFocus(): Boolean {
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Returns true only when focus is granted at once; a delayed or failed result counts as
        // false.
        return audioManager.requestAudioFocus(audioFocusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    override fun abandonAudioFocus() {
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocusRequest(audioFocusRequest)
    }
}
