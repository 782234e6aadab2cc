/*
 * Reacts to audio focus changes for an AudioPlayerLollipop. Any focus loss, including transient
 * and duckable ones, releases the player. The request-failed code is logged as an error, and other
 * codes are ignored.
 */
package com.melrelio.android.shared.media

import android.media.AudioManager
import com.melrelio.tools.logger.Logger

class AudioPlayerLollipopFocusListener(private val player: AudioPlayerLollipop) :
    AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                player.release() // Interruption
            }
            AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                Logger.instance.e("AudioFocus request has failed", null)
            }
        }
    }
}
