package com.melrelio.android.shared.media

import android.app.Application
import android.content.Context
import android.media.AudioManager

/**
 * The audio player below Android O: focus is asked for the music stream, and a loss of it releases
 * the player (AudioPlayerLollipopFocusListener).
 */
class AudioPlayerLollipop(app: Application) : BaseAudioPlayer(app) {
    private val focusListener = AudioPlayerLollipopFocusListener(this)

    override fun requestAudioFocus(): Boolean {
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.requestAudioFocus(
            focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
        ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    override fun abandonAudioFocus() {
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.abandonAudioFocus(focusListener)
    }
}
