/*
 * Full-screen video player screen that takes its video id from the navigation arguments.
 */
package com.melrelio.android.feature.game.screen.videoPlayer

import androidx.navigation.fragment.navArgs
import com.melrelio.android.screen.common.view.videoPlayer.FullScreenPlayerFragment

class GameFullScreenPlayerFragment : FullScreenPlayerFragment() {

    private val args by navArgs<GameFullScreenPlayerFragmentArgs>()
    /**
     * Lazy, so the argument bundle is read only on first use.
     */
    private val videoId: String by lazy {
        args.videoId
    }
}
