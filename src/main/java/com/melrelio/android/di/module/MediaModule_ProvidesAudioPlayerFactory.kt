package com.melrelio.android.di.module

import android.app.Application
import android.os.Build
import com.melrelio.android.shared.media.AudioPlayer
import com.melrelio.android.shared.media.AudioPlayerLollipop
import com.melrelio.android.shared.media.AudioPlayerOreo
import javax.inject.Provider

/**
 * Selects an appropriate implementation for audio playing functionality
 */
internal class MediaModule_ProvidesAudioPlayerFactory(private val appProvider: Provider<Application>) : Provider<AudioPlayer> {

    /**
     * Hands the application to whichever player is picked.
     */
    override fun get(): AudioPlayer {
        val app = appProvider.get()
        // API levels below 26 get the Lollipop player. For example, API 25 picks
        // AudioPlayerLollipop, while API 26 and above pick AudioPlayerOreo.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            AudioPlayerLollipop(app)
        } else {
            AudioPlayerOreo(app)
        }
    }
}
