/*
 * The two commands for the looping welcome video: keep it playing or stop it.
 */
package com.melrelio.android.screen.authentication.welcome

enum class VideoViewState {
    PLAY, STOP
}
