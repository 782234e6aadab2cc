package com.melrelio.android.screen.common.view.videoPlayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrelio.android.databinding.FragmentFullScreenPlayerBinding
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.main.ScreenProperties
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Plays the YouTube video named by the videoId argument on the whole screen, without the bottom
 * navigation. The player follows the view's lifecycle.
 */
open class FullScreenPlayerFragment : MelreLioFragment<FragmentFullScreenPlayerBinding>() {

    override val screenProperties: ScreenProperties
        get() = super.screenProperties.withHiddenBottomNavigation()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): FragmentFullScreenPlayerBinding =
        FragmentFullScreenPlayerBinding.inflate(inflater, container, false)

    override fun bindComponents(binding: FragmentFullScreenPlayerBinding, savedInstanceState: Bundle?) {
        val videoId = requireArguments().getString("videoId")!!
        viewLifecycleOwner.lifecycle.addObserver(binding.rootView)
        binding.rootView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
    }
}
