/*
 * Restarts playback on the given video view each time its media player reports completion, so the
 * video loops.
 */
package com.melrelio.android.screen.authentication.welcome

import android.media.MediaPlayer
import com.melrelio.android.screen.common.view.FullScreenVideoView

internal class LoopingVideoCompletionListener(
        private val view: FullScreenVideoView
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        view.start()
    }
}
