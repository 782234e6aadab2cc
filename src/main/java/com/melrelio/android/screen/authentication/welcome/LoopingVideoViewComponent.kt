/*
 * Plays a video resource full screen in a loop and starts or stops it according to a two-value
 * render state. The constructor builds an android.resource URI from the app's package name and the
 * resource id, then hands it to the VideoView. After that, each onRender call compares the
 * requested state with whether the view is playing right now.
 */
package com.melrelio.android.screen.authentication.welcome

import android.content.ContentResolver
import android.net.Uri
import androidx.annotation.AnyRes

import com.melrelio.android.databinding.CompFullScreenVideoBinding
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class LoopingVideoViewComponent(componentOwner: ComponentOwner, override val binding: CompFullScreenVideoBinding, @AnyRes resourceId: Int) :
    UiComponent<VideoViewState>(componentOwner, null) {

    init {
        binding.video.apply {
            val uri = Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.packageName)
                .path(resourceId.toString())
                .build()
            setVideoURI(uri)
            // Restart the video when it ends so it keeps looping
            setOnCompletionListener { start() }
        }
    }

    override fun onRender(state: VideoViewState, previousState: VideoViewState?) {
        when(state){
            VideoViewState.PLAY -> {
                // Checking isPlaying first stops repeated PLAY renders from calling start on a
                // video that is already running.
                if(!binding.video.isPlaying)
                    binding.video.start()
            }
            VideoViewState.STOP -> {
                if(binding.video.isPlaying){
                    binding.video.stopPlayback()
                }
            }
        }
    }

}
