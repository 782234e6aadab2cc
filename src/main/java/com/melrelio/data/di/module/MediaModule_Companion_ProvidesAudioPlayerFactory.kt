/*
 * Dagger Factory that picks an AudioPlayer implementation by the device's Android version and
 * passes the Application to either one.
 */
package com.melrelio.data.di.module

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import com.melrelio.data.media.AudioPlayerLollipop
import com.melrelio.data.media.AudioPlayerO
import com.melrelio.domain.media.AudioPlayer
import dagger.internal.Factory
import javax.inject.Provider

class MediaModule_Companion_ProvidesAudioPlayerFactory(
    @JvmField val appProvider: Provider<Application>
) : Factory<AudioPlayer> {

    /**
     * This suppresses lint's obsolete-SDK warning, so the version check stays even where lint
     * judges it unneeded.
     */
    @SuppressLint("ObsoleteSdkInt")
    override fun get(): AudioPlayer =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            /**
             * Devices below API 26 (Android O) get AudioPlayerLollipop; API 26 and above get
             * AudioPlayerO.
             */
            AudioPlayerLollipop(appProvider.get())
        else
            AudioPlayerO(appProvider.get())
}
