/*
 * Plays raw audio resources through a single MediaPlayer that is reused when the same resource is
 * started again and replaced when a different one is requested. start and release lock the same
 * instance, so loading, seeking and releasing never interleave. Subclasses supply how focus is
 * requested and abandoned.
 */
package com.melrelio.android.shared.media

import android.app.Application
import android.media.MediaPlayer
import androidx.annotation.RawRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class BaseAudioPlayer(protected val app: Application) : AudioPlayer {
    private var currentResId: Int? = null
    /**
     * Starts as an unprepared MediaPlayer with no resource id, so the first start takes the load
     * branch and releases it.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()

    override suspend fun start(@RawRes resId: Int, requestFocus: Boolean, seekTo: Int?) {
        withContext(Dispatchers.Default) { synchronized(this@BaseAudioPlayer) {
            // same resource was loaded earlier: just seek and resume
            if (mediaPlayer != null && resId == currentResId) {
                when {
                    mediaPlayer!!.isPlaying -> {
                        // When already playing, this seeks without asking for focus again and
                        // restarts from 0 when no position is given.
                        mediaPlayer!!.seekTo(seekTo ?: 0)
                    }
                    requestFocus -> {
                        // If focus is refused, the player stays paused at its old position.
                        if (requestAudioFocus()) {
                            if (seekTo != null) {
                                mediaPlayer!!.seekTo(seekTo)
                            }
                            mediaPlayer!!.start()
                        }
                    }
                    else -> {
                        if (seekTo != null) {
                            mediaPlayer!!.seekTo(seekTo)
                        }
                        mediaPlayer!!.start()
                    }
                }
            } else {
                // load a new resource
                currentResId = resId

                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                }
                mediaPlayer?.release()

                val mediaPlayerTemp = MediaPlayer.create(app, resId)
                // Focus is given back when playback ends on its own.
                mediaPlayerTemp.setOnCompletionListener {
                    abandonAudioFocus()
                }
                seekTo?.let { mediaPlayerTemp.seekTo(it) }

                if (!requestFocus) {
                    mediaPlayerTemp.start()
                } else {
                    if (requestAudioFocus()) {
                        mediaPlayerTemp.start()
                    }
                }

                // Stored even when focus was refused, so a later start of the same id resumes this
                // player.
                mediaPlayer = mediaPlayerTemp
            }
        } }
    }

    abstract fun requestAudioFocus(): Boolean

    abstract fun abandonAudioFocus()

    @Synchronized
    override fun release() {
        mediaPlayer?.run {
            abandonAudioFocus()
            release()
        }
        currentResId = null
        mediaPlayer = null
    }
}
